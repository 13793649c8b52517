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
     * Clears started so a later connection does not register the listener on its own.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        fragment.started = false
    }
}
