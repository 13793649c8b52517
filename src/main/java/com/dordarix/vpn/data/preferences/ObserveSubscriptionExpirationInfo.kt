/*
 * Feeds SubscriptionExpirationInfo snapshots into a producer channel, starting with the current
 * value and adding one after each preference change, until the channel is closed.
 */
package com.dordarix.vpn.data.preferences

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<SubscriptionExpirationInfo>.collectSubscriptionExpirationInfo(
    manager: UserPreferencesManager
) {
    // Sent before registration so collectors receive the current state without waiting for a
    // change.
    trySend(manager.getSubscriptionExpirationInfo())
    val listener = OnSharedPreferenceChangeListener { _, _ ->
        trySend(manager.getSubscriptionExpirationInfo())
    }
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
