/*
 * Holds five nullable strings that Gson maps from the annotated keys; toString prints them as
 * labeled, comma-separated pairs in an order other than their declaration order.
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class VpnCredentials(
    @SerializedName("password")
    val password: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("server_domain")
    val serverDomain: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("city_code")
    val cityCode: String?
) {
    override fun toString(): String {
        return "username: $username, password: $password, city: $city, city code: $cityCode, server domain: $serverDomain"
    }
}
