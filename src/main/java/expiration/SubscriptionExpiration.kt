package expiration

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * How near the subscription's end is, as the expiry reminders (map sheet, profile banner,
 * settings header) show it. toValue() is what a dismissed reminder stores as the skipped value,
 * so the same reminder is not shown again until the state changes.
 */
sealed class SubscriptionExpiration {
    abstract fun toValue(): Int
}

/** No end date, or the end is further away than [REMINDER_DAYS]. */
object NotExpiring : SubscriptionExpiration() {
    override fun toValue(): Int = Int.MAX_VALUE
}

object ExpiresToday : SubscriptionExpiration() {
    override fun toValue(): Int = 0
}

data class ExpiresInDays(val days: Int) : SubscriptionExpiration() {
    override fun toValue(): Int = days
}

object Expired : SubscriptionExpiration() {
    override fun toValue(): Int = -1
}

/** Days before the end from which the reminders start. */
const val REMINDER_DAYS = 7

/**
 * Reads the stored end date ("EndSubscriptionDate", ISO-8601 as the /v1/state answer gives it,
 * with or without time and offset, or "MMMM d, yyyy" as sign-in stores it) against today's date.
 */
fun subscriptionExpirationOf(expirationDate: String?, today: LocalDate = LocalDate.now()): SubscriptionExpiration {
    if (expirationDate.isNullOrBlank()) return NotExpiring
    val endDate = runCatching {
        OffsetDateTime.parse(expirationDate).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
    }.recoverCatching { LocalDate.parse(expirationDate.take(10)) }
        .recoverCatching { LocalDate.parse(expirationDate, DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)) }.getOrNull() ?: return NotExpiring
    val days = ChronoUnit.DAYS.between(today, endDate)
    return when {
        days < 0 -> Expired
        days == 0L -> ExpiresToday
        days <= REMINDER_DAYS -> ExpiresInDays(days.toInt())
        else -> NotExpiring
    }
}
