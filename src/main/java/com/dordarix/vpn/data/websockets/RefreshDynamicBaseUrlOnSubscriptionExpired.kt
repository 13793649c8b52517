package com.dordarix.vpn.data.websockets

/**
 * Handles subscription expired status by refreshing dynamic base URL
 */
internal suspend fun WebSocketManager.refreshDynamicBaseUrlOnSubscriptionExpired() {
    // Same call and flag as the update handler.
    userRepository.getAndSaveDynamicBaseUrl(true)
}
