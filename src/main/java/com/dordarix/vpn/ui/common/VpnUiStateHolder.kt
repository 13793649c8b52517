/*
 * Holds the VPN UI state as a StateFlow that starts at DISCONNECTED; setState overwrites it, and
 * collectors receive the newest value.
 */
package com.dordarix.vpn.ui.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class VpnUiStateHolder {

    private val _state = MutableStateFlow(VpnUiState.DISCONNECTED)
    val state = _state.asStateFlow()

    fun setState(state: VpnUiState) {
        _state.value = state
    }
}
