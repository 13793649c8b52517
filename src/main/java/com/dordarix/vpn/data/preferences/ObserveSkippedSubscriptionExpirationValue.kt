package com.dordarix.vpn.data.preferences

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Int>.observeSkippedSubscriptionExpirationValue(manager: UserPreferencesManager) {
    // Sending before registering lets a new collector get the stored value without waiting for a
    // change.
    trySend(manager.skippedSubscriptionExpirationValue)
    val listener = OnSharedPreferenceChangeListener { _, _ ->
        trySend(manager.skippedSubscriptionExpirationValue)
    }
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
