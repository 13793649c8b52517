package pridanix.tv.ui.screens.settings

/** Sent by ActionInvoker kind 7; SettingsTvScreenEventHandler has no branch for it. */
object OnBackPressed : SettingsEvent
