/*
 * Settings event naming an app whose isSelected flag the handler toggles.
 */
package pridanix.tv.ui.screens.settings

import app.ui.state.AppInfo

data class OnAppExcludedCLicked(val app: AppInfo) : SettingsEvent
