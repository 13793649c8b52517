/*
 * Wraps a downstream collector and passes it a copy of each map information value with its markers
 * sorted by id.
 */
package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.domain.model.MapInformationDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地图信息转换器：对标记列表排序后，以 MapInformationDomain 副本发出。
 */
class MapInfoMarkerMapper(
    val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val mapInfo = value as MapInformationDomain
        // sortedBy keeps markers with equal ids in their original order.
        val sorted = mapInfo.markers.sortedBy { it.id }
        collector.emit(mapInfo.copy(markers = sorted))
    }
}
