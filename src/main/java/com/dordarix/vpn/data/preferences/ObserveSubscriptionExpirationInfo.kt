package com.dordarix.vpn.data.preferences

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<SubscriptionExpirationInfo?>.observeSubscriptionExpirationInfo(
    manager: UserPreferencesManager
) {
    trySend(manager.subscriptionExpirationInfo)
    val listener = OnSharedPreferenceChangeListener { _, _ ->
        trySend(manager.subscriptionExpirationInfo)
    }
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    // awaitClose keeps the producer suspended so updates keep flowing until the consumer cancels,
    // then removes the listener.
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
