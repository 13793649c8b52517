/*
 * Gson model holding a single nullable link string.
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class PrivateLinkDto(
    @SerializedName("link")
    val link: String?
)
