package com.dordarix.vpn.ui.features.settings

/**
 * The settings expiry banner's two events (ProfileAnimatedContent variant 1, through the merged
 * event dispatcher's kinds 8 and 9). The first commit names them but holds them nowhere; written
 * from those calls. Renew: SettingsFragment opens the subscription screen with web payments
 * (AlertsSupplier kind 5).
 */
object SettingsItemClicked : SettingsEvent

/** Skip: SettingsViewModel stores the dismissed reminder, as the profile's DialogDismissed does. */
object SettingsOpenEvent : SettingsEvent
