/*
 * Gson model holding the current IP address, which may be null.
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class MyIpDto(
    @SerializedName("ip")
    val currentIp: String?
)
