/*
 * Wraps a downstream collector and passes it each map information value paired with the flag set
 * at construction, so every emission carries that same flag.
 */
package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.domain.model.MapInformationDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地图信息配对收集器：将 MapInformationDomain 与标志值一起打包为 Pair 发出。
 */
class MapInfoWithFlagCollector(
    val collector: FlowCollector<Any?>,
    val visibleFlag: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val mapInfo = value as MapInformationDomain
        collector.emit(Pair(mapInfo, visibleFlag))
    }
}
