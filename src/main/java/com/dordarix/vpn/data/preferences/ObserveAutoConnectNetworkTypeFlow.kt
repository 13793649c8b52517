/*
 * Sends the current auto-connect network type at once, then leaves later sends to a preference
 * listener registered for the flow's lifetime.
 */
package com.dordarix.vpn.data.preferences

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<AutoConnectNetworkType>.collectAutoConnectNetworkType(manager: VpnPreferencesManager) {
    trySend(manager.getAutoConnectNetworkType())

    val listener = VpnPreferenceListener(this, manager, 1)
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    // Unregisters when the collector cancels.
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
