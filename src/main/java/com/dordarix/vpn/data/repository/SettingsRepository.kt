/*
 * Assembles the settings screen as an ordered list of sections, each holding entries with an icon
 * and optionally a state label, subtitle or switch value. getUserSettings reads the VPN
 * preferences, the user preferences and the app environment at collection time, then emits the
 * finished list once. Sections are added in display order: connection, general, other, and then a
 * debug section only for test users.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.settings.SettingInformationDomain
import com.dordarix.vpn.domain.model.settings.SettingsName
import com.dordarix.vpn.domain.model.settings.SettingsSectionDomain
import com.dordarix.vpn.domain.model.settings.SettingsSectionType
import app.factory.AppEnvironment
import dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ids.StringIds2
import app.ids.DrawableResources

@Singleton
class SettingsRepository @Inject constructor(
    val preferencesManager: VpnPreferencesManager,
    environment: AppEnvironment,
    private val dispatcherProvider: DispatcherProvider,
    val userPreferencesManager: UserPreferencesManager,
    val settingsStore: AppEnvironment
)

/**
 * Auto-connect's state label is the on or off string chosen from the stored flag, and appearance
 * shows the title of the stored appearance type. The notification and help-us-improve switches
 * read preference flags that default to false when the key is missing.
 */
internal fun SettingsRepository.getUserSettings(): Flow<List<SettingsSectionDomain>> = flow {
    /**
     * The list is mutable so the optional debug section can be appended conditionally before the
     * single emit.
     */
    val response = mutableListOf<SettingsSectionDomain>()

    // 1. Connection Section
    response.add(
        SettingsSectionDomain(
            type = SettingsSectionType.CONNECTION,
            items = listOf(
                SettingInformationDomain(
                    settingsName = SettingsName.AUTO_CONNECT,
                    settingsState = if (preferencesManager.isAutoConnectEnabled()) StringIds2.on else StringIds2.off,
                    settingsIcon = DrawableResources.ic_auto_connect
                ),
                SettingInformationDomain(
                    settingsName = SettingsName.KILL_SWITCH,
                    settingsIcon = DrawableResources.ic_kill_switch_item
                ),
                SettingInformationDomain(settingsName = SettingsName.SPLIT_TUNNELING, settingsIcon = DrawableResources.ic_split_tunneling_tv)
            )
        )
    )

    // 2. General Section
    response.add(
        SettingsSectionDomain(
            type = SettingsSectionType.GENERAL,
            items = listOf(
                SettingInformationDomain(
                    settingsName = SettingsName.APPEARANCE,
                    settingsState = preferencesManager.getAppearanceType().title,
                    settingsIcon = DrawableResources.ic_appearance
                ),
                SettingInformationDomain(
                    settingsName = SettingsName.NOTIFICATIONS,
                    subtitle = StringIds2.notifications_description,
                    settingsIcon = DrawableResources.ic_notification_item,
                    isSwitcherEnabled = preferencesManager.preferences.getBoolean("IsNotificationsEnabled", false)
                ),
                SettingInformationDomain(
                    settingsName = SettingsName.HELP_US_IMPROVE,
                    subtitle = StringIds2.help_us_improve_subtitle,
                    settingsIcon = DrawableResources.ic_contribute_to,
                    isSwitcherEnabled = preferencesManager.preferences.getBoolean("IsHelpUsImprovedEnabled", false)
                )
            )
        )
    )

    // 3. Other Section
    val otherList = mutableListOf<SettingInformationDomain>()
    /**
     * The rate-us entry is added only when the environment allows it. When present it is first in
     * the Other section; otherwise the section starts with subscription and privacy.
     */
    if (settingsStore.shouldShowRateUs()) {
        otherList.add(SettingInformationDomain(SettingsName.RATE_US, settingsIcon = DrawableResources.ic_rate_us))
    }
    /**
     * These three entries are always added, in this order, after any rate-us entry.
     */
    otherList.add(SettingInformationDomain(SettingsName.SUBSCRIPTION_AND_PRIVACY, settingsIcon = DrawableResources.ic_subs_and_privacy))
    otherList.add(SettingInformationDomain(SettingsName.LET_OTHERS_KNOW, settingsIcon = DrawableResources.ic_let_others_know))
    otherList.add(SettingInformationDomain(SettingsName.UPDATE_APP, settingsIcon = DrawableResources.ic_download_item))
    
    /**
     * The Other section is never empty, since the three unconditional entries are always present.
     */
    response.add(
        SettingsSectionDomain(
            type = SettingsSectionType.OTHER,
            items = otherList
        )
    )

    // 4. Test User / Debug section
    if (userPreferencesManager.preferences.getBoolean("IsTestUser", false)) {
        // The debug section is appended last and only when the stored test-user flag is true; a
        // missing key counts as false. The result therefore has three sections, or four for test
        // users.
        response.add(
            SettingsSectionDomain(
                type = SettingsSectionType.DEBUG,
                items = listOf(
                    SettingInformationDomain(SettingsName.DEBUG_LOGS, settingsIcon = DrawableResources.ic_help_center)
                )
            )
        )
    }

    /**
     * Emits a single snapshot and completes, so later preference changes reach callers only
     * through a new collection.
     */
    emit(response)
}
