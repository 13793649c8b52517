/*
 * Produces a Unit stream through a listener built from five security-related preference keys;
 * nothing is sent up front, so collectors must read current values themselves.
 */
package com.dordarix.vpn.data.preferences

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Unit>.collectSecurityFeaturesChanges(manager: VpnPreferencesManager) {
    val listener = KeySetPreferenceListener(
        setOf(
            "IS_AUTO_CONNECT_ENABLED",
            "IsDarkWebMonitorActive",
            "IsMFAActive",
            "IsSecureMoreDevicesActive",
            "IsVpnConnected"
        ),
        this,
        0
    )
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    // The listener lives exactly as long as the flow.
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
