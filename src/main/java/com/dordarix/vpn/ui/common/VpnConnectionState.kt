/*
 * VPN link states published by VpnConnectivityObserver; NOT_AVAILABLE marks a VPN whose ping
 * checks all failed.
 */
package com.dordarix.vpn.ui.common

enum class VpnConnectionState {
    CONNECTED,
    NOT_AVAILABLE,
    DISCONNECTED
}
