package app.darkweb.model

import com.google.gson.annotations.SerializedName

/** One e-mail address watched by the dark web monitor, as GET /v1/dark-web/emails lists it. */
data class MonitoredEmailDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("email")
    val email: String
)
