package com.dordarix.vpn.data.repository

import com.dordarix.vpn.domain.model.settings.SettingInformationDomain
import com.dordarix.vpn.domain.model.settings.SettingsName
import com.dordarix.vpn.domain.model.settings.SettingsSectionDomain
import com.dordarix.vpn.domain.model.settings.SettingsSectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ids.StringIds2
import app.ids.DrawableResources

/**
 * Emits one list per collection. Sections come in the order CONNECTION, GENERAL, OTHER, then DEBUG
 * last and only for test users. Missing preference keys read as off or unchecked.
 */
internal fun SettingsRepository.getUserSettings(): Flow<List<SettingsSectionDomain>> = flow {
    val response = mutableListOf<SettingsSectionDomain>()

    // 1. Connection Section
    response.add(
        SettingsSectionDomain(
            type = SettingsSectionType.CONNECTION,
            data = listOf(
                SettingInformationDomain(
                    name = SettingsName.AUTO_CONNECT,
                    value = if (preferencesManager.isAutoConnectEnabled()) StringIds2.on else StringIds2.off,
                    iconRes = DrawableResources.ic_auto_connect
                ),
                SettingInformationDomain(
                    name = SettingsName.KILL_SWITCH,
                    iconRes = DrawableResources.ic_kill_switch_item
                )
            )
        )
    )

    // 2. General Section
    response.add(
        SettingsSectionDomain(
            type = SettingsSectionType.GENERAL,
            data = listOf(
                SettingInformationDomain(
                    name = SettingsName.APPEARANCE,
                    value = preferencesManager.getAppearanceType().title,
                    iconRes = DrawableResources.ic_appearance
                ),
                SettingInformationDomain(
                    name = SettingsName.NOTIFICATIONS,
                    description = StringIds2.notifications_description,
                    iconRes = DrawableResources.ic_notification_item,
                    isSwitchChecked = preferencesManager.preferences.getBoolean("IsNotificationsEnabled", false)
                ),
                SettingInformationDomain(
                    name = SettingsName.HELP_US_IMPROVE,
                    description = StringIds2.help_us_improve_subtitle,
                    iconRes = DrawableResources.ic_contribute_to,
                    isSwitchChecked = preferencesManager.preferences.getBoolean("IsHelpUsImprovedEnabled", false)
                )
            )
        )
    )

    // 3. Other Section
    val otherList = mutableListOf<SettingInformationDomain>()
    // RATE_US is optional and goes first, so the positions of the later OTHER items shift by one
    // depending on this check.
    if (settingsStore.shouldShowRateUs()) {
        otherList.add(SettingInformationDomain(SettingsName.RATE_US, iconRes = DrawableResources.ic_rate_us))
    }
    otherList.add(SettingInformationDomain(SettingsName.SUBSCRIPTION_AND_PRIVACY, iconRes = DrawableResources.ic_subs_and_privacy))
    otherList.add(SettingInformationDomain(SettingsName.LET_OTHERS_KNOW, iconRes = DrawableResources.ic_let_others_know))
    otherList.add(SettingInformationDomain(SettingsName.UPDATE_APP, iconRes = DrawableResources.ic_download_item))
    
    // OTHER is always added and never empty, because three items are added unconditionally.
    response.add(
        SettingsSectionDomain(
            type = SettingsSectionType.OTHER,
            data = otherList
        )
    )

    // 4. Test User / Debug section
    if (userPreferencesManager.preferences.getBoolean("IsTestUser", false)) {
        // This flag is read from userPreferencesManager rather than preferencesManager, so it
        // lives in a different store from the other switches.
        response.add(
            SettingsSectionDomain(
                type = SettingsSectionType.DEBUG,
                data = listOf(
                    SettingInformationDomain(SettingsName.DEBUG_LOGS, iconRes = DrawableResources.ic_help_center)
                )
            )
        )
    }

    emit(response)
}
