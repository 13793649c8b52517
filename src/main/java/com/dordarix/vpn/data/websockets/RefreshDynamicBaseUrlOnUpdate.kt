package com.dordarix.vpn.data.websockets

/**
 * Refreshes the dynamic base URL when the connection is updated
 */
internal suspend fun WebSocketManager.refreshDynamicBaseUrlOnUpdate() {
    // Same call and flag as the subscription-expired handler.
    userRepository.getAndSaveDynamicBaseUrl(true)
}
