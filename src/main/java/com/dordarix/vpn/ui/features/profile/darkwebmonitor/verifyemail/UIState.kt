/*
 * Immutable screen state for email verification, replaced as a whole through copy on each change.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail

data class UIState(
    val email: String,
    val verificationCode: String,
    val isError: Boolean,
    val errorMessage: String?,
    val isVerifyEmailEnabled: Boolean,
)
