package com.dordarix.vpn.data.websockets

import timber.log.Timber
import kotlinx.coroutines.delay

/**
 * Schedules a reconnection attempt after a delay with exponential backoff
 */
internal suspend fun WebSocketManager.scheduleReconnectAfterDelay() {
    // Exponential backoff: 2s, 4s, 8s, 16s, ...
    val baseDelay = 2000L
    // Example: attempt 2 gives 2000 * 4 = 8000 ms.
    val exponentialDelay = baseDelay * (1 shl reconnectAttempts) // 2^attempt

    // The value from n8.c_2.t.b() is added on top of the exponential delay.
    val delayMillis = exponentialDelay + kotlin.random.Random.nextLong(0, 1000)

    val logger = Timber.Forest
    logger.tag("WebSocketManager")
    logger.d("Scheduling reconnect in ${delayMillis}ms (attempt ${reconnectAttempts + 1})")

    delay(delayMillis)
    // Incremented after the wait, so the log's attempt number matches this count.
    reconnectAttempts++
    connect()
}
