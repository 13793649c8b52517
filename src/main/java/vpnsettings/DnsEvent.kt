package vpnsettings

/**
 * The user event that the DNS quick action sends (a kind of the merged event dispatcher
 * AlertsHistoryEventDispatcher, 14..17), to the profile's or the statistics screen's handler.
 */
object DnsEvent : app.profile.ui.ResetUiStateEvent
