/*
 * Immutable snapshot of profile screen state; as a data class it gets value equality and copy, so
 * updates produce new instances, and userInformation may be null.
 */
package app.profile.ui

import expiration.SubscriptionExpiration as AppDialog
import profile.model.UserInformation
import com.dordarix.vpn.domain.model.user.PurchaseChannel

data class ProfileUiState(
    val userInformation: UserInformation?,
    val isMFAActive: Boolean,
    val isNotRegistered: Boolean,
    val isSubscriptionRecurring: Boolean,
    val purchaseChannel: PurchaseChannel,
    val subscriptionExpiration: AppDialog,
    val skippedSubscriptionExpirationValue: Int,
    val isTrialPeriod: Boolean
)
