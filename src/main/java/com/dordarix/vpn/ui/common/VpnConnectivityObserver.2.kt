package com.dordarix.vpn.ui.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dordarix.vpn.data.webservice.VpnPingService
import config.PingTargets
import java.net.NetworkInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Exposes VPN state as a StateFlow. Construction registers a default-network callback, reads the
 * current network and starts a single ping check.
 */
class VpnConnectivityObserver(
    private val context: Context,
    private val service: VpnPingService
) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val _state = MutableStateFlow(VpnConnectionState.DISCONNECTED)
    val state: StateFlow<VpnConnectionState> = _state

    private var monitoring = false

    private inner class MultiNetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            val isVpn = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false

            // Also check interface names if capabilities fail
            val isVpnInterface = if (!isVpn) {
                try {
                    val interfaces = NetworkInterface.getNetworkInterfaces()
                    interfaces.asSequence().any { intf ->
                        val name = intf.name
                        // This scans every interface on the device, not only the given network, so
                        // any tun, ppp or pptp interface counts as a VPN.
                        name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp")
                    }
                } catch (e: Exception) {
                    Timber.tag("VpnConnectivityObserver").d(e, "Error checking network interfaces")
                    false
                }
            } else {
                true
            }

            // Only DISCONNECTED is raised to CONNECTED here, so a NOT_AVAILABLE result from the
            // ping check is not overwritten.
            if ((isVpn || isVpnInterface) && _state.value == VpnConnectionState.DISCONNECTED) {
                _state.value = VpnConnectionState.CONNECTED
            }
        }

        override fun onLost(network: Network) {
            // Losing the default network always resets to DISCONNECTED, even from NOT_AVAILABLE.
            _state.value = VpnConnectionState.DISCONNECTED
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            val isVpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            if (isVpn && _state.value == VpnConnectionState.DISCONNECTED) {
                _state.value = VpnConnectionState.CONNECTED
            }
        }
    }

    init {
        connectivityManager.registerDefaultNetworkCallback(MultiNetworkCallback())
        // This must run before the ping check, which acts only when the state is already
        // CONNECTED.
        updateInitialState()
        startPingMonitoring()
    }

    private fun updateInitialState() {
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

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

        val hasVpn = hasVpnCapability || hasVpnInterface

        _state.value = when {
            !hasVpn -> VpnConnectionState.DISCONNECTED
            // NOT_AVAILABLE is kept rather than upgraded to CONNECTED.
            _state.value == VpnConnectionState.NOT_AVAILABLE -> VpnConnectionState.NOT_AVAILABLE
            else -> VpnConnectionState.CONNECTED
        }
    }

    private fun startPingMonitoring() {
        CoroutineScope(Dispatchers.IO).launch {
            monitoring = true
            // This runs once, not periodically. The state becomes NOT_AVAILABLE only when every
            // host fails.
            if (_state.value == VpnConnectionState.CONNECTED && !isInternetActuallyWorking()) {
                _state.value = VpnConnectionState.NOT_AVAILABLE
            }
            monitoring = false
        }
    }

    private suspend fun isInternetActuallyWorking(): Boolean {
        // Hosts are tried in order and the loop stops at the first success. An empty list yields
        // false.
        for (host in PingTargets.hosts) {
            if (tryPing(host)) return true
        }
        return false
    }

    /**
     * Switches to IO itself, so callers on any dispatcher are safe to call it.
     */
    private suspend fun tryPing(host: String): Boolean = withContext(Dispatchers.IO) {
        service.ping(host)
    }
}
