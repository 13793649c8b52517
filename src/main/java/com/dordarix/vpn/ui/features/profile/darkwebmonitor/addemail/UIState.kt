/*
 * Immutable add-email form state; withErrorMessage returns a copy flagged as an error, keeping
 * email and isContinueEnabled.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

data class UIState(
    val email: String = "",
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val isContinueEnabled: Boolean = false
) {
    fun withErrorMessage(message: String?) = copy(
        isError = true,
        errorMessage = message
    )
}
