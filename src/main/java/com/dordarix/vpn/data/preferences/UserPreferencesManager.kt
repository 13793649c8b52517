/*
 * Reads user account state from a private SharedPreferences file: registration, subscription
 * details, referral link and a JSON-encoded map information object. Getters fall back to defaults
 * when a key is missing, and map information also falls back when its JSON cannot be parsed. Each
 * observe function wraps a collect function in a callbackFlow with this manager as argument,
 * buffered CONFLATED so a slow collector only sees the latest value.
 */
package com.dordarix.vpn.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dordarix.vpn.domain.model.MapInformationDomain
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class UserPreferencesManager(context: Context) {
    @JvmField val preferences: SharedPreferences =
        context.getSharedPreferences("UserSharedPreferences", Context.MODE_PRIVATE)

    /**
     * Default-configured Gson used to parse the stored map information JSON.
     */
    val gson: Gson = GsonBuilder().create()

    fun getMapInformation(): MapInformationDomain {
        // A missing key returns a default MapInformationDomain, and the catch returns the same on
        // any parse error.
        val gsonString = preferences.getString("MapInfo", null) ?: return MapInformationDomain()
        return try {
            gson.fromJson(gsonString, MapInformationDomain::class.java)
        } catch (_: Exception) {
            MapInformationDomain()
        }
    }

    fun getReferralLink(): String? {
        return preferences.getString("ReferralLink", null)
    }

    fun getSkippedSubscriptionExpirationValue(): Int {
        // Int.MIN_VALUE is what callers get when the key has never been written.
        return preferences.getInt("SkippedSubscriptionExpirationValue", Int.MIN_VALUE)
    }

    /**
     * Missing keys give an empty date, recurring true, zero days left and
     * PurchaseChannel.from(null); isUserSubscribed comes from IsUserSubscribed via isSubscribed.
     */
    fun getSubscriptionExpirationInfo(): SubscriptionExpirationInfo = preferences.run {
        SubscriptionExpirationInfo(
            expirationDate = getString("EndSubscriptionDate", "") ?: "",
            isRecurring = getBoolean("IsSubscriptionRecurring", true),
            isUserSubscribed = isSubscribed(),
            purchaseChannel = PurchaseChannel.from(getString("SubscriptionPurchaseChannel", null)),
            subscriptionDaysLeft = getInt("SubscriptionDaysLeft", 0)
        )
    }

    fun isRegistered(): Boolean {
        return preferences.getBoolean("IS_REGISTERED_USER", false)
    }

    fun isSubscribed(): Boolean {
        return preferences.getBoolean("IsUserSubscribed", false)
    }

    fun observeIsRegistered(): Flow<Boolean> =
        callbackFlow { collectIsRegistered(this@UserPreferencesManager) }.buffer(Channel.CONFLATED)

    fun observeMapInformation(): Flow<MapInformationDomain> =
        callbackFlow { collectMapInformation(this@UserPreferencesManager) }.buffer(Channel.CONFLATED)

    fun observeSkippedSubscriptionExpirationValue(): Flow<Int> =
        callbackFlow { collectSkippedSubscriptionExpirationValue(this@UserPreferencesManager) }.buffer(Channel.CONFLATED)

    fun observeSubscription(): Flow<Boolean> =
        callbackFlow { collectSubscription(this@UserPreferencesManager) }.buffer(Channel.CONFLATED)

    fun observeSubscriptionExpirationInfo(): Flow<SubscriptionExpirationInfo> =
        callbackFlow { collectSubscriptionExpirationInfo(this@UserPreferencesManager) }.buffer(Channel.CONFLATED)
}
