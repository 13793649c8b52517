package store

import app.barcode.TrialMapper
import app.model.account.MyStateDto
import com.dordarix.vpn.domain.model.user.MyStateDomain
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

/**
 * Maps the answer of GET /v1/state to the subscription state UserRepository stores. The trial flag
 * comes from [trialMapper] (the container's TrialMapper(20), which reads the subscription's status
 * and trial end).
 */
class UserInfoStore(private val trialMapper: TrialMapper) {

    fun toMyStateDomain(dto: MyStateDto): MyStateDomain {
        val subscription = dto.subscriptionInfo
        val expirationDate = subscription?.subscriptionExpirationDate.orEmpty()
        return MyStateDomain(
            hasActiveSubscription = dto.hasActiveSubscription ?: false,
            subscriptionExpirationDate = expirationDate,
            subscriptionDaysLeft = daysLeft(expirationDate),
            isSubscriptionRecurring = subscription?.isRecurring ?: false,
            purchaseChannel = PurchaseChannel.from(subscription?.purchaseChannel),
            isMfaEnabled = dto.isMfaEnabled ?: false,
            referralLink = dto.referralLink.orEmpty(),
            isTestUser = dto.isTestUser ?: false,
            isTrialPeriod = subscription?.let { trialMapper.map(it) as Boolean } ?: false
        )
    }

    /** Whole days from now to an ISO-8601 date with offset; 0 when past, blank or unparsable. */
    private fun daysLeft(expirationDate: String): Int =
        try {
            ChronoUnit.DAYS.between(OffsetDateTime.now(), OffsetDateTime.parse(expirationDate)).coerceAtLeast(0L).toInt()
        } catch (e: Exception) {
            0
        }
}
