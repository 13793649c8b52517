/*
 * Gson model of a TV device authorization reply: the user code, its expiry as text, and the
 * activation URI in plain and complete form.
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class TvDeviceAuthDto(
    @SerializedName("user_code")
    val userCode: String,
    @SerializedName("expires_at")
    val expiresAt: String,
    @SerializedName("activation_uri")
    val activationUri: String,
    @SerializedName("activation_uri_complete")
    val activationUriComplete: String
)
