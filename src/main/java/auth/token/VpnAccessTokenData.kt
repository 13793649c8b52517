/*
 * Holds one session's access and refresh tokens, their timing values, email and subscription date,
 * with empty or zero defaults.
 */
package auth.token

data class VpnAccessTokenData(
    val accessToken: String = "",
    val refreshToken: String = "",
    val accessTokenExpiresAtMills: Long = 0L,
    val refreshTokenExpiresAtMills: Long = 0L,
    val accessTokenRefreshAt: Long = 0L,
    val email: String = "",
    val subscriptionExpDate: String = ""
)
