package com.dordarix.vpn.data.websockets

/**
 * Fetches the token configuration
 */
internal suspend fun WebSocketManager.fetchTokenConfig() {
    // A new token pair is fetched with the stored refresh token; the refresh retries failures itself.
    jwtTokenManager.tokenConfig.refreshToken(jwtTokenManager.tokenStore.accessTokenData().refreshToken)
}
