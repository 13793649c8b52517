/*
 * Collects the contact repository's user-state flow only for its side effects, dropping every
 * value and logging when collection starts.
 */
package com.dordarix.vpn.data.websockets

import timber.log.Timber
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

/**
 * Collects the user state flow
 * Logs when collection starts and when it fails
 */
internal suspend fun WebSocketManager.observeUserState() {
    contactUsUseCase.contactRepository.getMyState()
        .onStart {
            val logger = Timber.Forest
            logger.tag("WebSocketManager")
            logger.i("getMyStateUseCase() called")
        }
        .catch { throwable ->
            val logger = Timber.Forest
            logger.tag("WebSocketManager")
            // The error ends the flow but is not rethrown, so the caller returns normally.
            logger.e(throwable, "Failed to get user state")
        }
        .collect()
}
