package pridanix.tv.ui.screens.settings

/**
 * Sent after the logout focus moved; the event handler then clears isLoggedOut, so the focus
 * moves only once per logout.
 */
object ResetUiStateEvent : SettingsEvent
