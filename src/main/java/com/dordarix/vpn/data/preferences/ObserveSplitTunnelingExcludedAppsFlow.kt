/*
 * Streams the excluded apps from the VPN preferences, sending the current selection first and
 * leaving later sends to a preference listener.
 */
package com.dordarix.vpn.data.preferences

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.TreeSet

internal suspend fun ProducerScope<TreeSet<String>?>.collectSplitTunnelingExcludedApps(manager: VpnPreferencesManager) {
    val selectedApps = manager.getSelectedApps()
    // Null stays null; otherwise the items are copied into a new sorted, duplicate-free TreeSet.
    trySend(selectedApps?.toCollection(TreeSet()))

    val listener = VpnPreferenceListener(this, manager, 2)
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
