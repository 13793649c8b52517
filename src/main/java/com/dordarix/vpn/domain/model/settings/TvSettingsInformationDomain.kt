/*
 * Unlike SettingInformationDomain, its title, subtitle and button text are plain strings, not ids.
 */
package com.dordarix.vpn.domain.model.settings

data class TvSettingsInformationDomain(
    val iconId: Int,
    val tvSettingType: TvSettingType,
    val title: String,
    val subtitle: String,
    val buttonTitle: String
)
