package com.dordarix.vpn.ui.features.map

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import org.strongswan.android.logic.VpnStateService

class MapServiceConnection(val fragment: MapFragment) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // Throws ClassCastException if the binder is not a VpnStateService.LocalBinder.
        fragment.vpnService = (service as VpnStateService.LocalBinder).service
        // If the fragment is not started, only the service reference is stored here.
        if (fragment.started) {
            fragment.requireVpnService().registerListener(fragment)
            fragment.syncVpnState()
        }
    }

    /**
     * Clears vpnService; started stays as onStart/onStop set it, so a later connection registers
     * the listener again.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        fragment.vpnService = null
    }
}
