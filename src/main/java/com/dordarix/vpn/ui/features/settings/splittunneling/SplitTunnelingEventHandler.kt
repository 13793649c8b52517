package com.dordarix.vpn.ui.features.settings.splittunneling

import org.strongswan.android.logic.VpnStateService

/**
 * The split tunnelling screen's event callback (kind 0, the only kind): every event goes to the
 * view model; a save the user confirmed with "reconnect" also restarts the running VPN
 * connection (connect with no profile bundle reconnects the current profile), so the new
 * exclusion list takes effect.
 */
class SplitTunnelingEventHandler(private val kind: Int, private val fragment: SplitTunnelingFragment) : (SplitTunnelingEvent) -> Unit {

    override fun invoke(event: SplitTunnelingEvent) {
        fragment.viewModel.handleUserEvent(event)
        if (kind == 0 && event is SaveClickedEvent && event.reconnect) {
            val service = fragment.vpnService
            if (service != null && service.state == VpnStateService.State.CONNECTED) {
                service.connect(null, true)
            }
        }
    }
}
