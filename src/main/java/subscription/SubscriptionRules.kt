package subscription

import com.dordarix.vpn.domain.model.user.PurchaseChannel
import expiration.ExpiresInDays
import expiration.ExpiresToday
import expiration.SubscriptionExpiration

/**
 * Whether the map sheet shows the expiry notice.
 */
object SubscriptionRules {
    /**
     * Shown inside the reminder window (ExpiresInDays, ExpiresToday) only; the purchase channel
     * and the day count do not change the answer, the window already reflects the end date.
     */
    @Suppress("UNUSED_PARAMETER")
    fun shouldShowNotice(expiration: SubscriptionExpiration?, purchaseChannel: PurchaseChannel, subscriptionDaysLeft: Int): Boolean =
        expiration is ExpiresInDays || expiration is ExpiresToday
}
