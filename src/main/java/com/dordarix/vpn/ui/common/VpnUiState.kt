/*
 * UI-facing VPN states, adding in-progress CONNECTING and a PAUSED state.
 */
package com.dordarix.vpn.ui.common

enum class VpnUiState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    PAUSED,
}
