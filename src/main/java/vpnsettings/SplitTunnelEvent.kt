package vpnsettings

/**
 * The user event that the split tunnelling quick action sends (a kind of the merged event dispatcher
 * AlertsHistoryEventDispatcher, 14..17), to the profile's or the statistics screen's handler.
 */
object SplitTunnelEvent : app.profile.ui.ResetUiStateEvent
