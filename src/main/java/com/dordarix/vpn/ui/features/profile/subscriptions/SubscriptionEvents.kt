package com.dordarix.vpn.ui.features.profile.subscriptions

/** Reload the subscription screen (the view model emits a UI event). */
object ReloadEvent : SubscriptionMarker

/** Go back to the purchase screen that fits the install source. */
object SettingsEvent : SubscriptionMarker

/** Query the subscription products again. */
object SplitTunnelingEnabledClickedEvent : SubscriptionMarker

/** Sent by AlertsHistoryEventDispatcher kind 6; SubscriptionViewModel has no branch for it. */
object SubscriptionBackEvent : SubscriptionMarker

/** Sent by AlertsHistoryEventDispatcher kind 7; SubscriptionViewModel has no branch for it. */
object SubscriptionManageEvent : SubscriptionMarker
