/*
 * Sits in a flow chain. It casts each emitted value to a List, maps every element with
 * mapper.mapAll, and emits the result downstream. A non-list value throws ClassCastException.
 */
package com.dordarix.vpn.ui.features.settings

import kotlinx.coroutines.flow.FlowCollector
import util.SettingsHolder as SettingsMapper

class SettingsListMapper(
    private val downstream: FlowCollector<Any?>,
    private val mapper: SettingsMapper
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val settings = value as List<*>
        downstream.emit(mapper.mapAll(settings))
    }
}
