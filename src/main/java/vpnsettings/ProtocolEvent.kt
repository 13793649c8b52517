package vpnsettings

/**
 * The user event that the protocol quick action sends (a kind of the merged event dispatcher
 * AlertsHistoryEventDispatcher, 14..17), to the profile's or the statistics screen's handler.
 */
object ProtocolEvent : app.profile.ui.ResetUiStateEvent
