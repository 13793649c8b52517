/*
 * Emits the current registration flag into a producer channel, then emits it again whenever any
 * shared preference changes, until the channel closes and the listener is removed.
 */
package com.dordarix.vpn.data.preferences

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.collectIsRegistered(manager: UserPreferencesManager) {
    trySend(manager.isRegistered())
    val listener = OnSharedPreferenceChangeListener { _, _ ->
        trySend(manager.isRegistered())
    }
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
