/*
 * Describes one server by id and country, with a flag saying whether it is available.
 */
package com.dordarix.vpn.domain.model

data class VpnServerDomain(
    val country: String,
    val id: String,
    val isAvailable: Boolean
)
