package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dordarix.vpn.ui.features.map.MapFragment

/**
 * Receives "org.strongswan.android.VPN_PERMISSION_RESULT" (extra "granted"). Kind 4 is the map
 * fragment's: a refused VPN permission puts the map back to disconnected.
 */
class PermissionResultReceiver(private val kind: Int, private val owner: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != "org.strongswan.android.VPN_PERMISSION_RESULT") return
        val granted = intent.getBooleanExtra("granted", false)
        if (kind == 4 && !granted) (owner as MapFragment).disconnectVpn()
    }
}
