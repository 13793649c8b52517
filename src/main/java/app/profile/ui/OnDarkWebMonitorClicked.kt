package app.profile.ui

/** The profile's dark-web monitor entry was clicked (ActionInvoker kind 3 sends it): open the monitor. */
object OnDarkWebMonitorClicked : ResetUiStateEvent
