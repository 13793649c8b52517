/*
 * Streams the stored map information into a producer channel, starting with the current value and
 * then sending a freshly parsed copy after every preference change, with decoding failures falling
 * back to a default object.
 */
package com.dordarix.vpn.data.preferences

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.dordarix.vpn.domain.model.MapInformationDomain
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Missing JSON and JSON that fails to parse both yield a default MapInformationDomain, so a
 * corrupt entry produces a default rather than an exception.
 */
private fun UserPreferencesManager.loadMapInformation(): MapInformationDomain {
    val json = preferences.getString("MapInfo", null)
    return if (json != null) {
        try {
            gson.fromJson(json, MapInformationDomain::class.java)
        } catch (e: Exception) {
            MapInformationDomain()
        }
    } else {
        MapInformationDomain()
    }
}

suspend fun ProducerScope<MapInformationDomain>.collectMapInformation(manager: UserPreferencesManager) {
    trySend(manager.loadMapInformation())
    val listener = OnSharedPreferenceChangeListener { _, _ ->
        trySend(manager.loadMapInformation())
    }
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
