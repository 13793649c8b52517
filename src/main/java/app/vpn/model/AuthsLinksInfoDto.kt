/*
 * Gson model of the sign-in and sign-up URLs, each nullable.
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class AuthsLinksInfoDto(
    @SerializedName("auth")
    val signInUrl: String?,
    @SerializedName("register")
    val signUpUrl: String?
)
