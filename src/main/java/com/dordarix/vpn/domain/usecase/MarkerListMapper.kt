package com.dordarix.vpn.domain.usecase

import app.factory.AppEnvironment
import kotlinx.coroutines.flow.FlowCollector

/**
 * 标记列表映射收集器：通过 Mapper.mapAll 批量映射
 */
class MarkerListMapper(
    val collector: FlowCollector<Any?>,
    val markerTransformer: AppEnvironment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast checks only that the value is a list; element types reach mapAll unchecked.
        val markers = value as List<Any>
        val mapped = markerTransformer.mapAll(markers)
        collector.emit(mapped)
    }
}
