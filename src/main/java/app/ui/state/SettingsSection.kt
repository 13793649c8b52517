/*
 * Groups a mutable list of settings rows under one section type.
 */
package app.ui.state

import com.dordarix.vpn.domain.model.settings.SettingsSectionType

data class SettingsSection(
    val type: SettingsSectionType,
    val items: ArrayList<SettingInformation>
)
