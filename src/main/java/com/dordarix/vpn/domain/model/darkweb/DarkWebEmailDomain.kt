/*
 * Identifies one stored email entry by its address and numeric id.
 */
package com.dordarix.vpn.domain.model.darkweb

data class DarkWebEmailDomain(
    val email: String,
    val id: Int
)
