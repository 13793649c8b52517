package com.dordarix.vpn.domain.usecase

import app.factory.AppEnvironment
import kotlinx.coroutines.flow.FlowCollector
import app.support.AppHelpers

/**
 * 标记列表映射收集器：通过 AppHelpers.mapAll 批量映射
 */
class MarkerListMapper(
    val collector: FlowCollector<Any?>,
    val markerTransformer: AppEnvironment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // List<*> checks only that the value is a list; element types reach mapAll unchecked.
        val markers = value as List<*>
        val mapped = AppHelpers.mapAll(markerTransformer, markers)
        collector.emit(mapped)
    }
}
