/*
 * Publishes the skipped subscription expiration value as an Int stream, reading it once on start
 * and again after each preference change, until the collector's channel closes.
 */
package com.dordarix.vpn.data.preferences

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Int>.collectSkippedSubscriptionExpirationValue(manager: UserPreferencesManager) {
    trySend(manager.getSkippedSubscriptionExpirationValue())
    val listener = OnSharedPreferenceChangeListener { _, _ ->
        trySend(manager.getSkippedSubscriptionExpirationValue())
    }
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    // Suspends until the channel closes, then unregisters this same listener instance.
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
