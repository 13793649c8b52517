/*
 * Tracks whether a VPN is up and whether traffic actually gets through, publishing a
 * VpnConnectionState flow. Construction registers a default-network callback, sets an initial
 * state, then runs a one-off ping check that can downgrade CONNECTED to NOT_AVAILABLE. Pings go
 * through VpnPingService to the PingTargets hosts in turn. The monitoring flag gates the 20-second
 * loop in startPingMonitoring(scope), which also sends restart or not-available intents to
 * CharonVpnService.
 */
package com.dordarix.vpn.ui.common

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dordarix.vpn.data.webservice.VpnPingService
import config.PingTargets
import java.net.NetworkInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.strongswan.android.logic.CharonVpnService
import timber.log.Timber

/**
 * Any exception from the service, such as a timeout, counts as a failed ping; otherwise only a
 * successful response counts.
 */
suspend fun VpnConnectivityObserver.tryPing(url: String): Boolean = try {
    val response = pingService.ping(url)
    response.isSuccessful
} catch (_: Exception) {
    false
}

fun VpnConnectivityObserver.startPingMonitoring(scope: CoroutineScope) = scope.launch {
    while (isActive) {
        // Waits 20 s before every check, including the first, so a newly launched loop publishes
        // nothing for 20 seconds.
        delay(20000)

        // While monitoring is off, each tick forces DISCONNECTED, overwriting whatever the network
        // callback set.
        if (!monitoring) {
            stateMutable.value = VpnConnectionState.DISCONNECTED
            continue
        }

        val isConnected = isInternetActuallyWorking()
        val state = when {
            // monitoring is read again after the pings; if it turned false meanwhile, the else
            // branch publishes DISCONNECTED.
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

class VpnConnectivityObserver internal constructor(
    internal val context: Context,
    internal val pingService: VpnPingService
) {

    internal val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Starts DISCONNECTED; the callback, updateInitialState and the ping checks all write it,
     * possibly from different threads.
     */
    internal val stateMutable = MutableStateFlow(VpnConnectionState.DISCONNECTED)
    val state: StateFlow<VpnConnectionState> = stateMutable

    /**
     * Within this class it is true only while the one-off check in startPingMonitoring() is
     * running.
     */
    internal var monitoring = false

    /** Set by the top-level MultiNetworkCallback: VPN transport while the app's own VPN is up. */
    internal var vpnConnected = false

    /** The same flow as stateMutable, under the name the top-level MultiNetworkCallback uses. */
    internal val status: MutableStateFlow<VpnConnectionState> get() = stateMutable

    /**
     * Only ever promotes DISCONNECTED to CONNECTED, so a NOT_AVAILABLE result survives new or
     * changed networks until onLost.
     */
    private inner class MultiNetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            val isVpn = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false

            // Also check interface names if capabilities fail
            val isVpnInterface = if (!isVpn) {
                try {
                    // Scans every interface on the device, not just this network's, so any tun0,
                    // ppp0 or similar name counts as a VPN.
                    val interfaces = NetworkInterface.getNetworkInterfaces()
                    interfaces.asSequence().any { intf ->
                        val name = intf.name
                        name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp")
                    }
                } catch (e: Exception) {
                    Timber.tag("VpnConnectivityObserver").d(e, "Error checking network interfaces")
                    false
                }
            } else {
                true
            }

            if ((isVpn || isVpnInterface) && stateMutable.value == VpnConnectionState.DISCONNECTED) {
                stateMutable.value = VpnConnectionState.CONNECTED
            }
        }

        override fun onLost(network: Network) {
            stateMutable.value = VpnConnectionState.DISCONNECTED
        }

        /**
         * Unlike onAvailable there is no interface-name fallback, and losing the VPN transport
         * here never downgrades the state.
         */
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            val isVpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            if (isVpn && stateMutable.value == VpnConnectionState.DISCONNECTED) {
                stateMutable.value = VpnConnectionState.CONNECTED
            }
        }
    }

    init {
        // The callback is registered before the initial read, so its first onAvailable can arrive
        // on another thread while updateInitialState runs.
        connectivityManager.registerDefaultNetworkCallback(MultiNetworkCallback())
        updateInitialState()
        startPingMonitoring()
    }

    private fun updateInitialState() {
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

        // No active network or no capabilities gives false here and skips the interface scan,
        // yielding DISCONNECTED.
        val hasVpnCapability = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        // Without capabilities there is no VPN; otherwise fall back to tun/ppp/pptp interface names
        val hasVpnInterface = if (capabilities != null && !hasVpnCapability) {
            try {
                NetworkInterface.getNetworkInterfaces().asSequence()
                    .any { it.name.startsWith("tun") || it.name.startsWith("ppp") || it.name.startsWith("pptp") }
            } catch (e: Exception) {
                Timber.tag("VpnConnectivityObserver").d(e, "Error checking network interfaces")
                false
            }
        } else hasVpnCapability

        // Example: a Wi-Fi network without TRANSPORT_VPN but with a tun0 interface present gives
        // hasVpn true and so CONNECTED.
        val hasVpn = hasVpnCapability || hasVpnInterface

        stateMutable.value = when {
            !hasVpn -> VpnConnectionState.DISCONNECTED
            // An existing NOT_AVAILABLE is kept rather than reset to CONNECTED while a VPN is
            // still seen.
            stateMutable.value == VpnConnectionState.NOT_AVAILABLE -> VpnConnectionState.NOT_AVAILABLE
            else -> VpnConnectionState.CONNECTED
        }
    }

    private fun startPingMonitoring() {
        // Launched on a fresh IO scope not tied to any lifecycle; it runs once and nothing here
        // can cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            monitoring = true
            // Only a CONNECTED state is checked; if every ping host fails it becomes
            // NOT_AVAILABLE.
            if (stateMutable.value == VpnConnectionState.CONNECTED && !isInternetActuallyWorking()) {
                stateMutable.value = VpnConnectionState.NOT_AVAILABLE
            }
            monitoring = false
        }
    }

    /**
     * Tries each PingTargets host in order and returns true on the first success; an empty host
     * list gives false.
     */
    internal suspend fun isInternetActuallyWorking(): Boolean {
        for (host in PingTargets.hosts) {
            if (withContext(Dispatchers.IO) { tryPing(host) }) return true
        }
        return false
    }

}
