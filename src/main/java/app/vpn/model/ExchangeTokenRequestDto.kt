/*
 * Gson request body carrying a nullable code under "auth_code".
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class ExchangeTokenRequestDto(
    @SerializedName("auth_code")
    val authCode: String?
)
