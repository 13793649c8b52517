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
     * Shown inside the reminder window (ExpiresInDays, ExpiresToday) unless this very reminder was
     * skipped ([skippedValue], as Profile's banner rule); the purchase channel does not change it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun shouldShowNotice(expiration: SubscriptionExpiration?, purchaseChannel: PurchaseChannel, skippedValue: Int): Boolean =
        (expiration is ExpiresInDays || expiration is ExpiresToday) && expiration.toValue() != skippedValue
}
