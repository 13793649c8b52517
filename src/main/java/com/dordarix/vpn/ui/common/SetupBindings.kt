/*
 * Ties IP fetching to the VPN UI state. One coroutine collects state changes, cancelling and
 * relaunching the matching job each time, while a second fetches the user IP once at setup.
 */
package com.dordarix.vpn.ui.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal fun IpAddressStateManager.setupBindings(scope: CoroutineScope) {
    scope.launch {
        // Jobs are launched in the collector's own scope, so they are cancelled when it is.
        val bindingScope = this
        vpnUiStateHolder.state.collect { state ->
            when (state) {
                VpnUiState.CONNECTED -> {
                    fetchJob?.cancel()
                    fetchJob = bindingScope.launch {
                        fetchTunnelIpWithBackoff()
                    }
                }

                VpnUiState.CONNECTING -> {
                    tunnelIpJob?.cancel()
                    tunnelIpJob = bindingScope.launch {
                        fetchAndSaveUserIp()
                    }
                }

                VpnUiState.DISCONNECTED -> {
                    fetchJob?.cancel()
                    fetchJob = null
                    // Clears the shown IP on disconnect before the user IP is fetched again.
                    ipState.value = null
                    tunnelIpJob?.cancel()
                    tunnelIpJob = bindingScope.launch {
                        fetchAndSaveUserIp()
                    }
                }

                else -> Unit
            }
        }
    }
    scope.launch {
        fetchAndSaveUserIp()
    }
}
