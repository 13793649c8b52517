package app.darkweb.model

import com.google.gson.annotations.SerializedName

/** Body of POST /v1/dark-web/emails: the address to add to the dark web monitor. */
data class MonitorEmailRequestDto(
    @SerializedName("email")
    val email: String
)
