package com.dordarix.vpn.data.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Written from SwitchingFlow, its one caller (it exists nowhere else): passes each upstream value
 * to the downstream collector unchanged. The use-case collectors SwitchingFlow's other kinds pick
 * do the same (no line says they differ).
 */
open class ForwardingCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
