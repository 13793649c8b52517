package com.dordarix.vpn.ui.features.settings.splittunneling

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import org.strongswan.android.logic.VpnStateService

/** Hands the bound VPN state service to the split tunnelling screen, which reconnects through it. */
class VpnServiceConnection(private val fragment: SplitTunnelingFragment) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        fragment.vpnService = (service as VpnStateService.LocalBinder).getService()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        fragment.vpnService = null
    }
}
