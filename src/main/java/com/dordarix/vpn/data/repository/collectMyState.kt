package com.dordarix.vpn.data.repository

import com.dordarix.vpn.domain.model.user.MyStateDomain
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Emits the subscription state stored locally, then fetches the current state of the user's account
 * from the backend, stores it locally and emits it as well.
 *
 * The emitted [MyStateDomain] contains:
 * - Subscription status
 * - Subscription expiration date
 * - Days left
 * - Recurring status
 * - Purchase channel
 * - Referral link (if any)
 * - Test user and trial period flags
 * - MFA status
 */
internal suspend fun UserRepository.collectMyState(collector: FlowCollector<MyStateDomain>) {
    // Defaults when nothing is stored yet: empty date, 0 days left, recurring true, null channel
    // passed to PurchaseChannel.from, test and trial false.
    val domain = userPreferencesManager.run {
        MyStateDomain(
            hasActiveSubscription = isSubscribed(),
            subscriptionExpirationDate = preferences.getString("EndSubscriptionDate", "") ?: "",
            subscriptionDaysLeft = preferences.getInt("SubscriptionDaysLeft", 0),
            isSubscriptionRecurring = preferences.getBoolean("IsSubscriptionRecurring", true),
            purchaseChannel = PurchaseChannel.from(
                preferences.getString(
                    "SubscriptionPurchaseChannel",
                    null
                )
            ),
            isMfaEnabled = preferencesManager.isMFAActive(),
            referralLink = getReferralLink() ?: "",
            isTestUser = preferences.getBoolean("IsTestUser", false),
            isTrialPeriod = preferences.getBoolean("IsTrialPeriod", false)
        )
    }
    // The cached state goes out before the network call. Collectors get two values when the
    // backend returns data and one otherwise.
    collector.emit(domain)
    Timber.tag("UserRepository")
    Timber.d("getMyState()")
    val response = webService.getMyState()
    // A null body or null data skips saving entirely, and only the cached value is emitted.
    response.body()?.data?.let { data ->
        val myStateDomain = userInfoStore.toMyStateDomain(data)
        Timber.tag("UserRepository")
        Timber.d("saveUserInfo(), myStateDomain: $myStateDomain")

        myStateDomain.apply {
            userPreferencesManager.preferences.run {
                // Each key is written in its own asynchronous apply(), so the group is not atomic.
                // A reader may briefly see a mix of old and new values.
                edit().putBoolean("IsUserSubscribed", hasActiveSubscription).apply()
                edit().putInt("SubscriptionDaysLeft", subscriptionDaysLeft).apply()
                edit().putString("EndSubscriptionDate", subscriptionExpirationDate).apply()
                edit().putBoolean("IsSubscriptionRecurring", isSubscriptionRecurring).apply()
                edit().putString("SubscriptionPurchaseChannel", purchaseChannel.name).apply()
                edit().putString("ReferralLink", referralLink).apply()
                edit().putBoolean("IsTestUser", isTestUser).apply()
                edit().putBoolean("IsTrialPeriod", isTrialPeriod).apply()
            }
            // The MFA flag goes to a different preferences store than the subscription fields
            // above.
            preferencesManager.preferences.edit().putBoolean("IsMFAActive", isMfaEnabled).apply()

            //save the tracing headers sent by the backend
            mapStore.sharedPreferences.run {
                // An absent header gives null, and putString with null removes the key instead of
                // storing a value.
                edit().putString("BaggageAnalytics", response.headers()["baggage"]).apply()
                edit().putString("SentryTraceAnalytics", response.headers()["sentry-trace"]).apply()

                //check the expiration date and set the flag
                val isSubscriptionExpired =
                    data.subscriptionInfo?.subscriptionExpirationDate?.isNotEmpty() == true
                edit().putBoolean("IS_APP_SUBS_EXPIRED", isSubscriptionExpired).apply()
            }

            //send the update to the domain
            collector.emit(this)
        }
    }
}
