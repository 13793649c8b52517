/*
 * Groups the subscription fields that UserPreferencesManager reads in one pass into a single
 * value.
 */
package com.dordarix.vpn.data.preferences

import com.dordarix.vpn.domain.model.user.PurchaseChannel

data class SubscriptionExpirationInfo(
    val expirationDate: String,
    val isRecurring: Boolean,
    val isUserSubscribed: Boolean,
    val purchaseChannel: PurchaseChannel,
    val subscriptionDaysLeft: Int,
)
