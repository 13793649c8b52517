package com.dordarix.vpn.data.websockets

/**
 * Fetches the token configuration
 */
internal suspend fun WebSocketManager.fetchTokenConfig() {
    // Failures from fetch propagate to the caller.
    jwtTokenManager.tokenConfig.logout()
}
