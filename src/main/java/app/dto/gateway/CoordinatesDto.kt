/*
 * Holds a latitude and longitude pair that Gson reads from the keys lat and lon; either may be
 * null.
 */
package app.dto.gateway

import com.google.gson.annotations.SerializedName

data class CoordinatesDto(
    @SerializedName("lat")
    val latitude: Double?,

    @SerializedName("lon")
    val longitude: Double?
)
