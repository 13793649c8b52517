package com.dordarix.vpn.data.websockets

import timber.log.Timber

/**
 * Handles incoming text messages from WebSocket
 * Parses the message and routes it to appropriate handlers
 */
internal suspend fun WebSocketManager.handleMessageText(text: String) {
    // A parse or handler failure is logged and dropped, not thrown to the caller.
    try {
        val logger = Timber.Forest
        logger.tag("WebSocketManager")
        logger.d("WebSocket message is received: $text")
        val message = parseWebSocketMessage(text)
        handleSocketMessage(message)
    } catch (e: Exception) {
        val logger = Timber.Forest
        logger.tag("WebSocketManager")
        // An exception without a message logs an empty string.
        logger.e(e.message ?: "")
    }
}
