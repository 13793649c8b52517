/*
 * Parses the private cities JSON from the VPN preferences and streams it: the stored list first,
 * then whatever a registered preference listener sends.
 */
package com.dordarix.vpn.data.preferences

import com.dordarix.vpn.domain.model.MapMarkerDomain
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal fun loadPrivateCities(manager: VpnPreferencesManager): List<MapMarkerDomain> {
    // An absent key gives an empty list, as does any exception thrown while parsing.
    val json = manager.preferences.getString("PrivateCities", null) ?: return emptyList()
    return try {
        val type = PrivateCitiesTypeToken().type
        manager.gson.fromJson(json, type)
    } catch (_: Exception) {
        emptyList()
    }
}

internal suspend fun ProducerScope<List<MapMarkerDomain>>.collectPrivateCities(manager: VpnPreferencesManager) {
    trySend(loadPrivateCities(manager))

    val listener = VpnPreferenceListener(this, manager, 0)
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    // The listener stays registered until the flow closes.
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
