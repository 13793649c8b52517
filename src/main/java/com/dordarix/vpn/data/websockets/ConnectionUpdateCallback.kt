package com.dordarix.vpn.data.websockets

/**
 * Told by [WebSocketManager] to renew the VPN connection after a maintenance notice for the data
 * center in use. MainViewModel sets itself as the manager's connectionCallback and implements it.
 */
interface ConnectionUpdateCallback {
    fun requireConnectionUpdate()
}
