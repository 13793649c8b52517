/*
 * Links the activity to the strongSwan VpnStateService. On connect it stores the service, marks it
 * bound, registers the activity as a state listener and refreshes the UI; on disconnect it undoes
 * this and shows the disconnected state.
 */
package com.dordarix.vpn.ui.main

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.dordarix.vpn.ui.common.VpnUiState
import org.strongswan.android.logic.VpnStateService

class VpnServiceConnection(
    private val activity: com.dordarix.vpn.ui.main.MainActivity,
) : ServiceConnection {
    override fun onServiceConnected(
        name: ComponentName,
        service: IBinder,
    ) {
        // The binder must be the service's LocalBinder; any other binder throws
        // ClassCastException.
        activity.vpnService = (service as VpnStateService.LocalBinder).getService()
        activity.serviceBound = true
        activity.vpnService.registerListener(activity)
        activity.updateVpnUiState()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        activity.serviceBound = false
        try {
            // Fails while the service was never set; that case is ignored here.
            activity.vpnService.unregisterListener(activity)
        } catch (tr: Throwable) {
        }
        activity.vpnUiStateHolder.setState(VpnUiState.DISCONNECTED)
    }
}
