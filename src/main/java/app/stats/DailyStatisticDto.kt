/*
 * Holds one day's session time plus uploaded and downloaded byte counts, which Gson reads from
 * snake_case keys. Every field, including the day string, may be null.
 */
package app.stats

import com.google.gson.annotations.SerializedName

data class DailyStatisticDto(
    @SerializedName("sessions_time")
    val sessionTime: Long?,

    @SerializedName("uploaded_bytes")
    val uploadedBytes: Long?,

    @SerializedName("downloaded_bytes")
    val downloadedBytes: Long?,

    @SerializedName("day")
    val day: String?
)
