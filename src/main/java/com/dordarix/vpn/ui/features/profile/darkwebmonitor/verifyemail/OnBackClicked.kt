package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail

/**
 * The back arrow was pressed; the view model emits its back event.
 */
object OnBackClicked : VerifyEmailViewModel.VerifyEmailEvent
