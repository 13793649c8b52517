/*
 * Describes one settings row; the optional fields stay null when a row lacks them.
 */
package com.dordarix.vpn.domain.model.settings

data class SettingInformationDomain(
	val settingsName: SettingsName,
	val subtitle: Int? = null,
	val settingsState: Int? = null,
	val settingsIcon: Int,
	val isSwitcherEnabled: Boolean? = null
)
