/*
 * Whenever Android reports a network as available, decides whether that network matches the saved
 * auto-connect type. If it does and the strongSwan VPN service is not running, it asks
 * VpnAutoConnectManager to connect.
 */
package com.dordarix.vpn.data.vpn

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import org.strongswan.android.logic.CharonVpnService

class NetworkAvailabilityCallback(
    private val manager: VpnAutoConnectManager
) : ConnectivityManager.NetworkCallback() {
    /**
     * Called when a network becomes available. Checks if the network type matches
     * the user's auto-connect preference and triggers VPN connection if needed.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)

        val connectivityManager = manager.connectivityManager
        // May be null for a network that is already gone; each branch below compares with == true,
        // so null means no connect.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        // Read on every callback, so a changed setting applies to the next available network
        // without rebuilding this object.
        val autoConnectNetworkType = manager.preferencesManager.getAutoConnectNetworkType()

        val shouldConnect = when (autoConnectNetworkType) {
            AutoConnectNetworkType.WIFI_NETWORKS -> {
                networkCapabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI,
                ) == true
            }

            AutoConnectNetworkType.MOBILE_NETWORKS -> {
                networkCapabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR,
                ) == true
            }

            // Tests the internet capability rather than a transport, so any network with
            // NET_CAPABILITY_INTERNET matches, whatever its transport.
            AutoConnectNetworkType.ALL_NETWORKS -> {
                networkCapabilities?.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET,
                ) == true
            }

            AutoConnectNetworkType.ETHERNET -> {
                networkCapabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET,
                ) == true
            }
        }

        if (!shouldConnect) return

        if (!CharonVpnService.isVpnServiceRunning) {
            manager.initiateVpnConnection()
        }
    }
}
