/*
 * Bundles login credentials with the city, city code and server domain needed to connect.
 */
package com.dordarix.vpn.domain.model

data class VpnConnectDomain(
    val password: String,
    val username: String,
    val city: String,
    val serverDomain: String,
    val cityCode: String
)
