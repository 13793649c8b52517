/*
 * Keeps the chosen city, country and paused city in a private SharedPreferences file and exposes
 * each as a Flow built from a collect function given this manager.
 */
package com.dordarix.vpn.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class ConnectionPreferencesManager(
    context: Context
) {
    val connectionPreferences: SharedPreferences =
        context.getSharedPreferences("ConnectionSharedPreferences", Context.MODE_PRIVATE)
    /**
     * Same instance as connectionPreferences, exposed as a plain JVM field.
     */
    @JvmField val preferences: SharedPreferences = connectionPreferences

    fun setCity(value: String) {
        connectionPreferences.edit { putString("City", value) }
    }

    fun setCountry(value: String) {
        connectionPreferences.edit { putString("COUNTRY", value) }
    }

    /**
     * Passing null removes the key instead of storing a value.
     */
    fun setPausedCity(value: String?) {
        connectionPreferences.edit { putString("PausedCity", value) }
    }

    /**
     * Each collection starts a fresh producer; CONFLATED keeps only the newest value for a slow
     * collector.
     */
    fun observeCityChanges(): Flow<String?> =
        callbackFlow { collectCityChanges(this@ConnectionPreferencesManager) }.buffer(Channel.CONFLATED)

    fun observeCountryChanges(): Flow<String?> =
        callbackFlow { collectCountryChanges(this@ConnectionPreferencesManager) }.buffer(Channel.CONFLATED)

    fun observePausedCityChanges(): Flow<String?> =
        callbackFlow { collectPausedCityChanges(this@ConnectionPreferencesManager) }.buffer(Channel.CONFLATED)
}
