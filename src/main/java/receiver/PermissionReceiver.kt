package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import pridanix.tv.ui.TvActivity

/**
 * Receives "org.strongswan.android.VPN_PERMISSION_RESULT" (extra "granted"). Kind 2 is the TV
 * activity's: a refused VPN permission puts the map back to disconnected (once the state service
 * is bound).
 */
class PermissionReceiver(private val kind: Int, private val owner: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != "org.strongswan.android.VPN_PERMISSION_RESULT") return
        val granted = intent.getBooleanExtra("granted", false)
        if (kind == 2 && !granted) (owner as TvActivity).let { if (it.vpnService != null) it.disconnectVpn() }
    }
}
