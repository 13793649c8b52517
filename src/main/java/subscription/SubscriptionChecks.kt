package subscription

import com.dordarix.vpn.domain.model.user.PurchaseChannel
import expiration.Expired
import expiration.SubscriptionExpiration

/**
 * Checks on the subscription's end date as the profile screen reads it.
 */
object SubscriptionChecks {
    /**
     * True once the end date has passed. The purchase channel does not change the answer: every
     * channel stores the same end date.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isExpired(expiration: SubscriptionExpiration, purchaseChannel: PurchaseChannel): Boolean =
        expiration is Expired
}
