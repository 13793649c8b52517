/*
 * Forwards only DataEvent values to the wrapped collector and drops every other value, narrowing a
 * mixed stream to DataEvents.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.webservice.DataEvent
import kotlinx.coroutines.flow.FlowCollector

class DeviceAuthEventFilter(
    private val upstream: FlowCollector<DataEvent>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is DataEvent -> {
                upstream.emit(value)
            }
            else -> {
                // Ignore all other event types
            }
        }
    }
}
