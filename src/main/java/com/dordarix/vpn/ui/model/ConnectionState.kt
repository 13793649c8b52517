package com.dordarix.vpn.ui.model

/**
 * Represents the current VPN connection state.
 */
enum class ConnectionState {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal values and
     * comparisons.
     */
    DISCONNECTED,
    CONNECTED,
    CONNECTING,
    PAUSED
}
