package billing

import com.dordarix.vpn.ui.features.profile.subscriptions.model.PlanType

/**
 * One subscription plan shown for purchase, built from a Play Billing ProductDetails offer.
 * Prices are per month and per whole period (null for a monthly plan); [planId] is the string
 * resource naming the plan; [productIndex] is the product's position in the queried details list,
 * and [offerToken] selects the offer bought.
 */
data class ActivityLauncher(
    val monthlyPrice: Double?,
    val yearlyPrice: Double?,
    val currency: String?,
    val productId: String,
    val name: String,
    val planId: Int,
    val planType: PlanType,
    val productIndex: Int,
    val offerToken: String?,
    val basePlanId: String?,
)
