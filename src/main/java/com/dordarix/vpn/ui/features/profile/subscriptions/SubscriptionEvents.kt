package com.dordarix.vpn.ui.features.profile.subscriptions

/** Reload the subscription screen (the view model emits a UI event). */
object ReloadEvent : SubscriptionMarker

/** Go back to the purchase screen that fits the install source. */
object SettingsEvent : SubscriptionMarker

/** Query the subscription products again. */
object SplitTunnelingEnabledClickedEvent : SubscriptionMarker
