/*
 * State of the settings screen: its sections, subscription renewal, channel and expiration, a
 * referral link, and a Play Store flag that defaults to false.
 */
package app.ui.state

import expiration.SubscriptionExpiration as AppDialog
import com.dordarix.vpn.domain.model.user.PurchaseChannel

data class SettingsUiState(
    val settings: List<SettingsSection>,
    val isSubscriptionRecurring: Boolean,
    val purchaseChannel: PurchaseChannel,
    val subscriptionExpiration: AppDialog,
    val isSubscriptionStateLoaded: Boolean,
    val skippedSubscriptionExpirationValue: Int,
    val referralLink: String,
    val isFromPlayStore: Boolean = false,
)
