package com.dordarix.vpn.ui.features.settings.appearance

/** The back arrow was clicked: handleUserEvent navigates back. */
object OnNavigateBack : AppearanceViewModel.UserEvent
