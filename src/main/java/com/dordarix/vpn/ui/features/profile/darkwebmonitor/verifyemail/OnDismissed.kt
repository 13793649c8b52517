package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail

/**
 * The verification dialog was dismissed; the view model ignores it.
 */
object OnDismissed : VerifyEmailViewModel.VerifyEmailEvent
