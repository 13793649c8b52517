/*
 * Gson-mapped snapshot of the account's current state: location, IP address, two-factor flag,
 * referral link, test-user flag and a nested subscription block.
 */
package app.model.account

import app.dto.gateway.CoordinatesDto
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON comes back as null, and the
 * SerializedName keys, not the Kotlin names, set the wire format.
 */
data class MyStateDto(
    @SerializedName("city")
    val city: String?,
    @SerializedName("coordinates")
    val coordinates: CoordinatesDto?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("has_active_subscription")
    val hasActiveSubscription: Boolean?,
    @SerializedName("ip")
    val ipAddress: String?,
    @SerializedName("is_2fa_enabled")
    val isMfaEnabled: Boolean?,
    @SerializedName("subscription_info")
    val subscriptionInfo: SubscriptionInfoDto?,
    @SerializedName("referral_link")
    val referralLink: String?,
    @SerializedName("is_test")
    val isTestUser: Boolean?
)
