package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail

/**
 * The verify button was pressed; the view model then leaves for the dark web monitor screen.
 */
object OnVerifyEmailClicked : VerifyEmailViewModel.VerifyEmailEvent
