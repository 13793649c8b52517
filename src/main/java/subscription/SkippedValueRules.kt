package subscription

import com.dordarix.vpn.domain.model.user.PurchaseChannel
import expiration.Expired
import expiration.NotExpiring
import expiration.SubscriptionExpiration

/**
 * When a dismissed expiry reminder (the stored skipped value) is forgotten.
 */
object SkippedValueRules {
    /**
     * A skipped value only means something inside the reminder window (ExpiresInDays,
     * ExpiresToday), the only states a dismissal records. Once the subscription is outside it
     * (renewed or far from its end, or already expired) the skipped value is reset, so the next
     * approach to an end shows the reminders again, whatever the purchase channel.
     */
    @Suppress("UNUSED_PARAMETER")
    fun shouldResetSkippedValue(expiration: SubscriptionExpiration, purchaseChannel: PurchaseChannel): Boolean =
        expiration is NotExpiring || expiration is Expired
}
