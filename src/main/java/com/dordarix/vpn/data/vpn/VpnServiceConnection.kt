package com.dordarix.vpn.data.vpn

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import org.strongswan.android.logic.VpnStateService

class VpnServiceConnection(
    private val manager: VpnAutoConnectManager
) : ServiceConnection {
    /**
     * Called when the VpnStateService is connected. Stores the service instance
     * and marks it as bound.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast throws unless the binder is VpnStateService's LocalBinder, so this connection
        // suits only that service.
        val binder = service as VpnStateService.LocalBinder
        manager.vpnStateService = binder.service
        manager.isServiceBound = true
    }

    /**
     * Called when the VpnStateService is disconnected. Clears the service instance
     * and marks it as unbound.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        // With the reference cleared, the manager's state check no longer treats the VPN as
        // connected.
        manager.vpnStateService = null
        manager.isServiceBound = false
    }
}
