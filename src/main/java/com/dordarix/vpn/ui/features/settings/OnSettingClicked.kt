/*
 * Carries the SettingsName of a tapped setting as a SettingsEvent.
 */
package com.dordarix.vpn.ui.features.settings

import com.dordarix.vpn.domain.model.settings.SettingsName

data class OnSettingClicked(val name: SettingsName) : SettingsEvent
