package com.dordarix.vpn.ui.common

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.strongswan.android.logic.CharonVpnService

/**
 * Any exception thrown by the ping counts as an unreachable URL instead of propagating.
 */
suspend fun VpnConnectivityObserver.tryPing(url: String): Boolean = try {
    val response = pingService.ping(url)
    response.isSuccessful
} catch (_: Exception) {
    false
}

fun VpnConnectivityObserver.startPingMonitoring(scope: CoroutineScope) = scope.launch {
    while (isActive) {
        // Each check waits 20 s first, so the first state arrives 20 s after launch.
        delay(20000)

        // With monitoring off, the state is forced to DISCONNECTED and no intent is sent.
        if (!monitoring) {
            stateMutable.value = VpnConnectionState.DISCONNECTED
            continue
        }

        val isConnected = isInternetActuallyWorking()
        // monitoring is read again because it can change during the connectivity check, which
        // leads to DISCONNECTED.
        val state = when {
            isConnected && monitoring -> {
                val reconnectIntent = Intent(context, CharonVpnService::class.java)
                reconnectIntent.action = "org.strongswan.android.CharonVpnService.RESTART_SERVICE"
                context.startService(reconnectIntent)
                VpnConnectionState.CONNECTED
            }
            !isConnected && monitoring -> {
                val notificationIntent = Intent(context, CharonVpnService::class.java)
                notificationIntent.action = "org.strongswan.android.CharonVpnService.VPN_NOT_AVAILABLE"
                context.startService(notificationIntent)
                VpnConnectionState.NOT_AVAILABLE
            }
            else -> VpnConnectionState.DISCONNECTED
        }

        stateMutable.value = state
    }
}
