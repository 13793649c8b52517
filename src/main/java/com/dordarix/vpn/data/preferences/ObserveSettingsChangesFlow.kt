/*
 * Produces a Unit stream through a listener built from six settings keys, two of them also watched
 * by the security stream; no initial value is sent.
 */
package com.dordarix.vpn.data.preferences

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Unit>.collectSettingsChanges(manager: VpnPreferencesManager) {
    val listener = KeySetPreferenceListener(
        setOf(
            "IS_AUTO_CONNECT_ENABLED",
            "AppearanceType",
            "IsHelpUsImprovedEnabled",
            "IsNotificationsEnabled",
            "IsSplitTunnelingEnabled",
            "IsMFAActive"
        ),
        this,
        1
    )
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    // The listener is removed when the flow closes.
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
