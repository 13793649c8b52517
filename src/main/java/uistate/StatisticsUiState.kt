package uistate

import app.statistics.StatisticsInfo
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import expiration.SubscriptionExpiration

/**
 * The statistics screen's state: statisticsInfo stays null until the first statistics load.
 */
data class StatisticsUiState(
    val statisticsInfo: StatisticsInfo?,
    val isError: Boolean,
    val isRegistered: Boolean,
    val isRecurring: Boolean,
    val purchaseChannel: PurchaseChannel,
    val subscriptionExpirationDate: SubscriptionExpiration,
    val skippedSubscriptionExpirationValue: Int,
)
