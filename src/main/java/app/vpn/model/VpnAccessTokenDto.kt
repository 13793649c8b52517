/*
 * Gson model of a token reply: access and refresh tokens, account email and subscription expiry
 * text, each of which may be null.
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class VpnAccessTokenDto(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("subscription_exp_date")
    val subscriptionExpDate: String?
)
