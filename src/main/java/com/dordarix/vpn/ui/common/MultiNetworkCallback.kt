/*
 * Maps Android network callbacks onto the receiver's vpnConnected flag and its status state. A
 * network counts as this app's VPN only when its capabilities carry the VPN transport and
 * VpnStateService reports the app's tunnel as connected. Capability changes write both values,
 * loss re-reads whichever network is active now, and unavailability clears both. The callback
 * keeps no state of its own and writes everything through the receiver given at construction.
 */
package com.dordarix.vpn.ui.common

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dordarix.vpn.ui.util.orFalse
import org.strongswan.android.logic.VpnStateService

class MultiNetworkCallback internal constructor(
    private val receiver: VpnConnectivityObserver,
) : ConnectivityManager.NetworkCallback() {

    /**
     * Example: VPN transport with the tunnel up turns DISCONNECTED into CONNECTED but leaves
     * NOT_AVAILABLE as it is; a network without the VPN transport, or a tunnel that is down, gives
     * DISCONNECTED even from NOT_AVAILABLE.
     */
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, capabilities)
        // VPN 전송이면서 앱 VPN 이 연결된 경우만 연결로 봄.
        val vpnConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
            VpnStateService.isDordaRixVpnConnected
        this.receiver.vpnConnected = vpnConnected
        val status = this.receiver.status
        if (vpnConnected && status.value != VpnConnectionState.NOT_AVAILABLE) {
            status.value = VpnConnectionState.CONNECTED
        } else if (vpnConnected) {
            // This branch runs only when status is already NOT_AVAILABLE, so it keeps
            // NOT_AVAILABLE.
            status.value =
                if (this.receiver.status.value != VpnConnectionState.NOT_AVAILABLE) {
                    VpnConnectionState.DISCONNECTED
                } else {
                    VpnConnectionState.NOT_AVAILABLE
                }
        } else {
            status.value = VpnConnectionState.DISCONNECTED
        }
    }

    /**
     * Status is taken from the current active network, not the lost one. vpnConnected is updated
     * only when an active network remains.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        val activeNetwork = this.receiver.connectivityManager.activeNetwork
        val status = this.receiver.status
        // With no active network, status drops to DISCONNECTED and the previous vpnConnected value
        // is left untouched.
        if (activeNetwork == null) {
            status.value = VpnConnectionState.DISCONNECTED
        } else {
            val networkCapabilities = this.receiver.connectivityManager.getNetworkCapabilities(activeNetwork)
            // Null capabilities for the active network go through orFalse and are not treated as
            // VPN here.
            val vpnConnected = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN).orFalse() &&
                VpnStateService.isDordaRixVpnConnected
            status.value =
                if (vpnConnected) {
                    VpnConnectionState.CONNECTED
                } else {
                    VpnConnectionState.DISCONNECTED
                }
            this.receiver.vpnConnected = vpnConnected
        }
    }

    /**
     * Resets both the flag and the status, whatever the state was before.
     */
    override fun onUnavailable() {
        super.onUnavailable()
        this.receiver.vpnConnected = false
        this.receiver.status.value = VpnConnectionState.DISCONNECTED
    }
}
