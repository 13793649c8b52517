/*
 * Gson request body carrying a required refresh token under "refresh_token".
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequestDto(
    @SerializedName("refresh_token")
    val refreshToken: String
)
