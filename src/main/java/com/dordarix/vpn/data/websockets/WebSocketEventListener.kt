/*
 * Forwards OkHttp WebSocket callbacks into the shared WebSocketManager, which holds the socket,
 * connection state flow and reconnect counter. On open it resets the counter, marks the state
 * Connected and, when a token is available, sends it as a JSON object under "access_token". Each
 * text frame is parsed and handled by the manager on a new IO coroutine, so the OkHttp reader
 * thread does not wait for message handling. Closing marks the state Disconnected; a failure
 * either schedules another reconnect or, once five attempts are counted, records a limit error.
 */
package com.dordarix.vpn.data.websockets

import timber.log.Timber

import com.dordarix.vpn.domain.model.websocket.WebSocketState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.json.JSONException
import org.json.JSONObject

class WebSocketEventListener(
    private val manager: WebSocketManager,
    private val request: Request,
) : WebSocketListener() {
    @Throws(JSONException::class)
    override fun onOpen(webSocket: WebSocket, response: Response) {
        Timber.tag("WebSocketManager")
        Timber.d("WebSockets was Opened!")
        // Zeroing here makes the five-attempt limit in onFailure count only failures since the
        // last successful open.
        manager.reconnectAttempts = 0
        manager.connectionState.update { WebSocketState.Connected }
        val accessToken = manager.jwtTokenManager.getToken(request.toString())
        accessToken?.let { token ->
            val message =
                JSONObject().apply {
                    put("access_token", token)
                }.toString()

            // Send message asynchronously
            manager.webSocket?.send(message)
        }
    }

    override fun onMessage(
        webSocket: WebSocket,
        text: String,
    ) {
        // Each frame gets its own coroutine in a fresh scope, so nothing cancels it and two frames
        // may be handled at the same time in any order.
        CoroutineScope(manager.dispatcherProvider.IO).launch {
            manager.handleSocketMessage(manager.parseWebSocketMessage(text))
        }
    }

    override fun onClosing(
        webSocket: WebSocket,
        code: Int,
        reason: String,
    ) {
        Timber.tag("WebSocketManager")
        Timber.i("WebSockets was closed, reason: " + reason)
        manager.connectionState.update { WebSocketState.Disconnected }
    }

    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?,
    ) {
        Timber.tag("WebSocketManager")
        Timber.e(t.message.orEmpty())
        // With the counter at 0 through 4 another attempt is scheduled, and the counter rises once
        // per scheduled attempt. A run of failures therefore schedules five reconnects, and the
        // failure that finds the counter at 5 takes the else branch.
        if (manager.reconnectAttempts < 5) {
            manager.scheduleReconnect()
        } else {
            val error = "Failed to reconnect after 5 attempts"
            Timber.tag("WebSocketManager")
            Timber.e("Max reconnection attempts reached")
            manager.connectionState.update { WebSocketState.Error(Exception(error)) }
        }
        manager.connectionState.update { WebSocketState.Error(t) }
    }
}
