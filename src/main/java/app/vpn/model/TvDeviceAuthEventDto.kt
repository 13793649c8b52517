/*
 * Gson model of an event giving an auth token and whether two-factor authentication is needed.
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class TvDeviceAuthEventDto(
    @SerializedName("auth_token")
    val authToken: String,
    @SerializedName("is_2fa_needed")
    val is2faNeeded: Boolean
)
