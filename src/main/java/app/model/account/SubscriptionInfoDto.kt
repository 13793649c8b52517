/*
 * Gson-mapped subscription details carried under the subscription_info key of MyStateDto.
 */
package app.model.account

import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings and are not parsed here; each field is nullable, so absent keys become
 * null.
 */
data class SubscriptionInfoDto(
    @SerializedName("max_connection")
    val maxConnection: Int?,
    @SerializedName("subscription_exp_date")
    val subscriptionExpirationDate: String?,
    @SerializedName("is_recurring")
    val isRecurring: Boolean?,
    @SerializedName("purchase_channel")
    val purchaseChannel: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("trial_period_until")
    val trialPeriodUntil: String?
)
