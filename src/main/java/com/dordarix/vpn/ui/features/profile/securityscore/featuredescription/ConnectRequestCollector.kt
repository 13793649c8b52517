/*
 * Adapts a VpnConnect collector to take VpnConnectDomain values. Each value is mapped with
 * domainMapper.mapVpnConnect and then passed to upstream, and emit suspends until upstream
 * returns.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import com.dordarix.vpn.domain.model.VpnConnectDomain
import vpn.data.VpnConnect
import kotlinx.coroutines.flow.FlowCollector
import app.barcode.AppAdapter

class ConnectRequestCollector(
    private val upstream: FlowCollector<VpnConnect>,
    private val domainMapper: AppAdapter
) : FlowCollector<VpnConnectDomain> {

    override suspend fun emit(value: VpnConnectDomain) {
        val mapped = domainMapper.mapVpnConnect(value)
        upstream.emit(mapped)
    }
}
