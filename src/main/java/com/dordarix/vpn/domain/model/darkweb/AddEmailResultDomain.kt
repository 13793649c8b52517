/*
 * Result of adding an email: a success flag plus an optional error message, null by default.
 */
package com.dordarix.vpn.domain.model.darkweb

data class AddEmailResultDomain(
    val isSuccess: Boolean,
    val errorMessage: String? = null
)
