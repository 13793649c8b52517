/*
 * Wraps a downstream collector and passes on only the markers list of each map information value,
 * dropping its other fields.
 */
package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.domain.model.MapInformationDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地图标记点collector
 */
class MapMarkersCollector(
    val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val mapInfo = value as MapInformationDomain
        collector.emit(mapInfo.markers)
    }
}
