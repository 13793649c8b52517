/*
 * Feeds the "City" preference into a producer channel. It sends the current value first, or an
 * empty string when none is stored. A listener then forwards later changes until the channel
 * closes, at which point awaitClose unregisters that listener.
 */
package com.dordarix.vpn.data.preferences

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<String>.collectCityChanges(
    connectionPreferencesManager: ConnectionPreferencesManager
) {
    val initialValue =
        connectionPreferencesManager.preferences.getString("City", "") ?: ""
    // trySend does not suspend.
    trySend(initialValue)
    val listener =
        StringPreferenceListener(this, connectionPreferencesManager, 0)

    connectionPreferencesManager.preferences.registerOnSharedPreferenceChangeListener(listener)

    awaitClose(ListenerUnregistrar(connectionPreferencesManager, listener, 0)::invoke)
}
