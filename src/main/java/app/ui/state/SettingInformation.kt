/*
 * Describes one settings row whose subtitle, state and switcher flag may be null.
 */
package app.ui.state

import com.dordarix.vpn.domain.model.settings.SettingsName

data class SettingInformation (
    val settingsName: SettingsName,
    val subtitle: Int?,
    val settingsState: Int?,
    val settingsIcon: Int,
    val isSwitcherEnabled: Boolean?,
)
