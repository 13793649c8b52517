/*
 * Describes one location: city, codes, country, coordinates, a gateway list and a private flag.
 * Gson reads it from mostly snake_case JSON keys.
 */
package app.dto.gateway

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so a key missing from the JSON leaves that field null.
 */
data class CountryInfoDto(
    @SerializedName("city")
    val city: String?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("coordinates")
    val coordinates: CoordinatesDto?,

    @SerializedName("country")
    val country: String?,

    @SerializedName("country_code")
    val countryCode: String?,

    @SerializedName("api_gateways")
    val apiGateways: List<String>?,

    @SerializedName("private")
    val isPrivate: Boolean?
)
