package pridanix.tv.ui.screens.settings

/** Log-out request from the settings screen; the event handler runs handleLogOut for it. */
object OnLogOutClicked : SettingsEvent
