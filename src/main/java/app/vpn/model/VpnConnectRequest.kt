/*
 * Carries a city code, a country code and an isFastest flag that Gson writes under snake_case
 * keys; all three are nullable, and isFastest defaults to false.
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class VpnConnectRequest(
    @SerializedName("city_code")
    val cityCode: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("is_fastest")
    val isFastest: Boolean? = false
) {
    override fun toString(): String {
        return "VpnConnectRequestDto(cityCode=$cityCode, countryCode=$countryCode, isFastest=$isFastest)"
    }
}
