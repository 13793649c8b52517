/*
 * Converts each VpnConnectDomain into a VpnConnect through the injected VpnConnectMapper and emits
 * the result to the wrapped collector, one for one.
 */
package com.dordarix.vpn.data.vpn

import com.dordarix.vpn.domain.model.VpnConnectDomain
import common.VpnConnectMapper
import kotlinx.coroutines.flow.FlowCollector
import vpn.data.VpnConnect

class ConnectCredentialsMapper(
    private val upstream: FlowCollector<VpnConnect>,
    private val mapper: VpnConnectMapper,
) : FlowCollector<VpnConnectDomain> {

    override suspend fun emit(value: VpnConnectDomain) {
        upstream.emit(mapper.mapVpnConnect(value))
    }
}
