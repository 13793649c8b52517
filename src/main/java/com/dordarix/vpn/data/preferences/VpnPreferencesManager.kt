/*
 * Wraps one private SharedPreferences file that holds VPN settings, cached endpoint URLs and city
 * choices, with typed getters, apply-based setters and change flows. Integer-coded settings are
 * mapped back to enums with a fallback default. JSON-encoded string lists are decoded with the
 * shared Gson instance and fall back to an empty list. Each observe function registers a change
 * listener for as long as its collector runs, filters on the relevant companion keys, and
 * conflates emissions so a slow collector receives only the latest value.
 */
package com.dordarix.vpn.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dordarix.vpn.domain.model.settings.AppearanceType
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import java.util.SortedSet
import kotlin.collections.toSortedSet

/**
 * Every instance that opens the same file name shares one underlying preferences store, so writes
 * made through one instance reach listeners registered by another.
 */
class VpnPreferencesManager(context: Context) {

    @JvmField val preferences: SharedPreferences =
        context.getSharedPreferences(
            "VpnSharedPreferences",
            Context.MODE_PRIVATE
        )

    /**
     * Shared by getApiGateways and observePrivateCities to decode JSON string lists, using the
     * default Gson configuration.
     */
    val gson: Gson = GsonBuilder().create()

    /**
     * Reads the key named AUTO_CONFIG; false when it has never been written.
     */
    fun isAutoConnectEnabled() = preferences.getBoolean(AUTO_CONFIG, false)


    /**
     * Copies the stored set into a sorted set, so callers get alphabetical order and never touch
     * the instance returned by SharedPreferences, which must not be modified.
     */
    fun getSelectedApps() = preferences.getStringSet(SELECTED_APPS, emptySet())?.toSortedSet()

    fun getAutoConnectNetworkType(): AutoConnectNetworkType {
        // An unset key reads as 0, and any stored value that matches no entry's title falls back
        // to ALL_NETWORKS instead of failing.
        val intValue = preferences.getInt(AUTO_CONFIG_NETWORK_TYPE, 0)
        return AutoConnectNetworkType.entries.firstOrNull { it.title == intValue }
            ?: AutoConnectNetworkType.ALL_NETWORKS
    }

    fun isDarkWebMonitorActive() =
        preferences.getBoolean(IS_DARK_WEB_MONITOR_ACTIVE, false)

    fun isMFAActive() = preferences.getBoolean(IS_MFA_ACTIVE, false)

    fun getConnectedCity() = preferences.getString(CONNECTED_CITY, "") ?: ""

    fun setConnectedCity(value: String) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // later getter in the same process already sees the new value and the change listeners
        // fire.
        val editor = preferences.edit()
        editor.putString(CONNECTED_CITY, value)
        editor.apply()
    }

    fun setDynamicBaseUrl(value: String) {
        val editor = preferences.edit()
        editor.putString(DYNAMIC_BASE_URL, value)
        editor.apply()
    }

    fun getDynamicBaseUrl() = preferences.getString(DYNAMIC_BASE_URL, "") ?: ""

    fun setSignUpUrl(value: String) {
        val editor = preferences.edit()
        editor.putString(SIGN_UP_URL, value)
        editor.apply()
    }

    fun setSignInUrl(value: String) {
        val editor = preferences.edit()
        editor.putString(SIGN_IN_URL, value)
        editor.apply()
    }

    fun getSignUpUrl() = preferences.getString(SIGN_UP_URL, "") ?: ""

    fun getSignInUrl() = preferences.getString(SIGN_IN_URL, "") ?: ""

    fun setSelectedCity(value: String) {
        val editor = preferences.edit()
        editor.putString(SELECTED_CITY, value)
        editor.apply()
    }

    fun setLastConnectedServerCity(value: String?) {
        val editor = preferences.edit()
        // Passing null removes the key, because SharedPreferences treats a null string as a
        // removal.
        editor.putString(LAST_CONNECTED_SERVER_CITY, value)
        editor.apply()
    }

    /**
     * Fires only when one of the two security keys changes and emits the whole preferences object,
     * so the collector reads both flags itself; nothing is sent on subscription.
     */
    fun observeSecurityFeaturesChanges(): Flow<SharedPreferences> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (key == IS_MFA_ACTIVE || key == IS_DARK_WEB_MONITOR_ACTIVE) {
                trySend(sharedPreferences)
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // SharedPreferences holds listeners weakly, and referencing the listener here keeps it
        // alive until the collector cancels, at which point it is unregistered.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.CONFLATED)

    /**
     * Emits on a change to any key, including keys unrelated to settings.
     */
    fun observeSettingsChanges(): Flow<SharedPreferences> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, _ ->
            trySend(sharedPreferences)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.CONFLATED)

    fun observeAutoConnectNetworkType(): Flow<AutoConnectNetworkType> = callbackFlow {
        // Emit the current value first, then every change of it
        trySend(getAutoConnectNetworkType())
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == AUTO_CONFIG_NETWORK_TYPE) {
                trySend(getAutoConnectNetworkType())
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.CONFLATED)

    /**
     * Unlike getSelectedApps, this emits the raw unsorted set, and only after SELECTED_APPS
     * changes rather than on subscription; a missing key yields an empty set.
     */
    fun observeSplitTunnelingExcludedApps(): Flow<Set<String?>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (key == SELECTED_APPS) {
                trySend(sharedPreferences.getStringSet(SELECTED_APPS, emptySet()) ?: emptySet())
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.CONFLATED)

    fun getAppearanceType(): AppearanceType {
        val appearanceId = preferences.getInt(APPEARANCE_TYPE, 0)
        // An unset key reads as 0, and any id that matches no entry falls back to SYSTEM.
        return AppearanceType.entries.firstOrNull { it.id == appearanceId }
            ?: AppearanceType.SYSTEM
    }

    fun getApiGateways(): List<String> {
        // The value is a JSON array of strings decoded to a list; a missing key, a JSON null, or
        // malformed text each yield an empty list.
        val apiGatewaysJson = preferences.getString(API_GATEWAYS, null)

        // Handle potential exceptions during parsing
        try {
            return apiGatewaysJson?.let {
                // The anonymous TypeToken subclass keeps the List<String> element type that
                // erasure would otherwise drop.
                val type = object : TypeToken<List<String>>() {}.type
                gson.fromJson(apiGatewaysJson, type)
            } ?: emptyList()
        } catch (exception: Exception) {
            return emptyList()
        }
    }

    /**
     * Emits the stored list of private cities whenever it changes.
     */
    fun observePrivateCities(): Flow<List<String>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == PRIVATE_CITIES) {
                val citiesJson = preferences.getString(PRIVATE_CITIES, null)
                val type = object : TypeToken<List<String>>() {}.type
                // Parse failures are turned into an empty list, so a malformed value still
                // produces an emission and never ends the flow.
                val cities = try {
                    citiesJson?.let { gson.fromJson<List<String>>(it, type) } ?: emptyList()
                } catch (exception: Exception) {
                    emptyList()
                }
                trySend(cities)
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.CONFLATED)

    /**
     * Key names stored in the preferences file; renaming one leaves values already saved under the
     * old name unreachable.
     */
    companion object {

        const val AUTO_CONFIG = "IS_AUTO_CONNECT_ENABLED"
        const val SELECTED_APPS = "SelectedApps"
        const val IS_DARK_WEB_MONITOR_ACTIVE = "IsDarkWebMonitorActive"
        const val IS_MFA_ACTIVE = "IsMFAActive"
        const val AUTO_CONFIG_NETWORK_TYPE = "AutoConnectNetworkType"
        const val CONNECTED_CITY = "ConnectedCity"
        const val APPEARANCE_TYPE = "AppearanceType"
        const val DYNAMIC_BASE_URL = "DynamicBaseUrl"
        const val LAST_CONNECTED_SERVER_CITY = "LastConnectedServerCity"
        const val PRIVATE_CITIES = "PrivateCities"
        const val SIGN_UP_URL = "SignUpUrl"
        const val SIGN_IN_URL = "SignInUrl"
        const val SELECTED_CITY = "SelectedCity"
        const val API_GATEWAYS = "ApiGateways"
    }
}
