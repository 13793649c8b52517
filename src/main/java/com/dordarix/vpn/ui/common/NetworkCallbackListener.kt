/*
 * Reports whether an underlying Wi-Fi, cellular or Ethernet transport is present by emitting to
 * the observer's connectedState from coroutines launched in the observer's scope. A loss emits
 * false only when the last capabilities update was not for a VPN network.
 */
package com.dordarix.vpn.ui.common

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.launch

class NetworkCallbackListener(private val observer: NetworkConnectivityObserver) : ConnectivityManager.NetworkCallback() {
    // 마지막 네트워크가 VPN 인지 여부. VPN 네트워크 손실은 무시.
    private var isVpn = false

    override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities,
    ) {
        // Reflects only the most recent capabilities callback, for whichever network sent it.
        isVpn = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

        // Wi-Fi, 셀룰러, 이더넷 전송 여부.
        val hasInternet =
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        // A VPN-only network with none of these three transports emits false.
        observer.scope.launch { observer.connectedState.emit(hasInternet) }
    }

    override fun onLost(network: Network) {
        if (!isVpn) {
            observer.scope.launch { observer.connectedState.emit(false) }
        }
    }
}
