/*
 * Turns each incoming VpnConnectDomain into a VpnConnect with the mapper and passes the result on
 * to the downstream collector.
 */
package com.dordarix.vpn.ui.main

import com.dordarix.vpn.domain.model.VpnConnectDomain
import kotlinx.coroutines.flow.FlowCollector
import app.barcode.AppAdapter
import vpn.data.VpnConnect

class ConnectMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mapper: AppAdapter
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value of another type throws ClassCastException here.
        val domainArg: VpnConnectDomain = value as VpnConnectDomain
        val result: VpnConnect = mapper.mapVpnConnect(domainArg)
        downstream.emit(result)
    }
}
