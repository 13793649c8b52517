/*
 * Sealed set of connection states, of which only Error carries data: a Throwable.
 */
package com.dordarix.vpn.domain.model.websocket

sealed class WebSocketState {
    data object Connecting : WebSocketState()
    data object Connected : WebSocketState()
    data object Disconnected : WebSocketState()
    data class Error(
        val throwable: Throwable
    ) : WebSocketState()
}
