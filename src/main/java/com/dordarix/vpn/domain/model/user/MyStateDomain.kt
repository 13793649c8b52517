/*
 * Holds the user's subscription status and expiry, purchase channel, multi-factor flag, referral
 * link, and test and trial flags.
 */
package com.dordarix.vpn.domain.model.user

data class MyStateDomain(
    val hasActiveSubscription: Boolean,
    val subscriptionExpirationDate: String,
    val subscriptionDaysLeft: Int,
    val isSubscriptionRecurring: Boolean,
    val purchaseChannel: PurchaseChannel,
    val isMfaEnabled: Boolean,
    val referralLink: String,
    val isTestUser: Boolean,
    val isTrialPeriod: Boolean,
)
