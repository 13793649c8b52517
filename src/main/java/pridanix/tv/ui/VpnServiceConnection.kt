/*
 * Hands the bound VPN state service to TvActivity and, when the activity is already started,
 * registers it as listener and syncs its state at once; otherwise onStart does this later.
 */
package pridanix.tv.ui

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import org.strongswan.android.logic.VpnStateService

class VpnServiceConnection(private val activity: TvActivity) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        activity.vpnService = (service as VpnStateService.LocalBinder).service
        if (activity.started) {
            activity.getVpnService().registerListener(activity)
            activity.updateConnectionState()
        }
    }


    override fun onServiceDisconnected(name: ComponentName) {
        // vpnService is cleared. started is left as onStart/onStop set it.
        activity.vpnService = null
    }

}
