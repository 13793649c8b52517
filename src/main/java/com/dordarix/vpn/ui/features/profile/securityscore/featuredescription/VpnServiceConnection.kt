package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import org.strongswan.android.logic.VpnStateService

class VpnServiceConnection(private val fragment: SecurityFeatureDescriptionFragment) : ServiceConnection {

    /**
     * The service is stored whether or not the fragment is started. The listener is registered and
     * the state refreshed only while started is true.
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val localService = (service as VpnStateService.LocalBinder).getService()
        fragment.vpnService = localService
        if (fragment.onStartCalled) {
            localService.registerListener(fragment)
            fragment.updateConnectionState()
        }
    }

    /**
     * started is kept, so a later onServiceConnected registers the listener again while the
     * fragment is started; that call also replaces vpnService.
     */
    override fun onServiceDisconnected(name: ComponentName) {
    }
}
