/*
 * Builds the user information from stored preferences and emits it once to the collector, with no
 * network call. The email, subscription, registration and dark web monitor values come from
 * storage. The shortcut list, protection score and weekly connected time are fixed values.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.domain.model.user.ShortcutDomain
import com.dordarix.vpn.domain.model.user.ShortcutName
import com.dordarix.vpn.domain.model.user.UserInformationDomain
import kotlinx.coroutines.flow.FlowCollector
import app.ids.DrawableResources

internal suspend fun UserRepository.collectUserInformation(collector: FlowCollector<UserInformationDomain>) {
    // A missing stored email becomes an empty string.
    val userName = mapStore.getUserEmail() ?: ""

    // Three fixed shortcuts in this order. isEnabled is false for multi-factor authentication and
    // null for the other two, whatever MFA state is stored.
    val features: List<ShortcutDomain> = listOf(
        ShortcutDomain(
            image = DrawableResources.ic_multi_factor_auth,
            shortcutName = ShortcutName.MULTI_FACTOR_AUTHENTICATION,
            isEnabled = false
        ),
        ShortcutDomain(
            image = DrawableResources.ic_contact_us_button,
            shortcutName = ShortcutName.CONTACT_US,
            isEnabled = null
        ),
        ShortcutDomain(
            image = DrawableResources.ic_help_center,
            shortcutName = ShortcutName.HELP_CENTER,
            isEnabled = null
        )
    )

    // This constant 50 is passed as protectionScore and is not computed from any stored value.
    val percentageUsedData = 50

    val isSubscribed: Boolean = userPreferencesManager.isSubscribed()
    val isRegistered: Boolean = userPreferencesManager.isRegistered()
    // A missing end date yields an empty string, both through the default and if the stored value
    // comes back null.
    val subscriptionDate = userPreferencesManager.preferences.getString(
        "EndSubscriptionDate",
        ""
    ) ?: ""

    val result = UserInformationDomain(
        email = userName,
        shortcuts = features,
        isDarkWebMonitorEnabled = preferencesManager.isDarkWebMonitorActive(),
        protectionScore = percentageUsedData,
        isUserSubscribed = isSubscribed,
        isRegistered = isRegistered,
        endSubscriptionDate = subscriptionDate,
        weeklyTimeConnected = "0h"
    )

    collector.emit(result)
}
