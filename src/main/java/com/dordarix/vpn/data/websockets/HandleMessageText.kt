package com.dordarix.vpn.data.websockets

import library.registry.d_2

/**
 * Handles incoming text messages from WebSocket
 * Parses the message and routes it to appropriate handlers
 */
internal suspend fun WebSocketManager.handleMessageText(text: String) {
    // A parse or handler failure is logged and dropped, not thrown to the caller.
    try {
        val logger = d_2.a
        logger.k("WebSocketManager")
        logger.a("WebSocket message is received: $text")
        val message = parseWebSocketMessage(text)
        handleSocketMessage(message)
    } catch (e: Exception) {
        val logger = d_2.a
        logger.k("WebSocketManager")
        // An exception without a message logs an empty string.
        logger.b(e.message ?: "")
    }
}
