/*
 * Bundles credentials and location fields for a connection, each defaulting to empty.
 */
package vpn.data

data class VpnConnect(
    val password: String = "",
    val username: String = "",
    val city: String = "",
    val country: String = "",
    val serverDomain: String = "",
    val cityCode: String = ""
)
