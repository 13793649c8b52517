/*
 * Event carrying the verification code text the user has entered.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail

internal data class OnVerificationCodeChanged(val code: String) : VerifyEmailViewModel.VerifyEmailEvent
