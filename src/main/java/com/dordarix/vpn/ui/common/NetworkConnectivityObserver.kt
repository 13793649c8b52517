package com.dordarix.vpn.ui.common

suspend fun NetworkConnectivityObserver.publishCurrentConnectivity() {
    connectedState.emit(hasInternetCapability())
}

suspend fun NetworkConnectivityObserver.publishConnected(isConnected: Boolean) {
    connectedState.emit(isConnected)
}

/**
 * Loss always publishes false without querying the current capabilities.
 */
suspend fun NetworkConnectivityObserver.publishLost() {
    connectedState.emit(false)
}
