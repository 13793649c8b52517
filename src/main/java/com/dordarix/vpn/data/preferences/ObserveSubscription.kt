/*
 * Emits the subscription flag immediately and again on each preference change, unregistering its
 * listener when the producer channel closes.
 */
package com.dordarix.vpn.data.preferences

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.collectSubscription(manager: UserPreferencesManager) {
    trySend(manager.isSubscribed())
    // The listener ignores which key changed, so unrelated edits resend an unchanged flag.
    val listener = OnSharedPreferenceChangeListener { _, _ ->
        trySend(manager.isSubscribed())
    }
    manager.preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { manager.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
