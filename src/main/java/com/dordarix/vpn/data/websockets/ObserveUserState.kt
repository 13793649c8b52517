package com.dordarix.vpn.data.websockets

import library.registry.d_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

/**
 * Collects the user state flow
 * Logs when collection starts and when it fails
 */
internal suspend fun WebSocketManager.observeUserState() {
    // Emitted values are discarded; this suspends until the flow completes.
    contactUsUseCase.repository.getMyState()
        .onStart {
            val logger = d_2.a
            logger.k("WebSocketManager")
            logger.f("getMyStateUseCase() called")
        }
        .catch { throwable ->
            val logger = d_2.a
            logger.k("WebSocketManager")
            // The error is logged and swallowed, so this returns normally instead of throwing.
            logger.d(throwable, "Failed to get user state")
        }
        .collect()
}
