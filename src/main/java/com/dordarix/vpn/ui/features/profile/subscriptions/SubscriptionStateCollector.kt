/*
 * Routes values from several flows into SubscriptionViewModel state, picking the branch from the
 * `kind` given at construction. Kind 0 logs a purchase and marks payment success. Kind 1 stores a
 * link. Kind 2 turns billing product details into a list of plans and publishes it with a default
 * selection. Any other kind writes a Boolean into the purchase-success flow. Each branch casts
 * `value` to the type it expects, so a flow of another type fails with ClassCastException.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import com.android.billingclient.api.ProductDetails as l_2
import timber.log.Timber
import com.android.billingclient.api.Purchase
import com.dordarix.vpn.ui.features.profile.subscriptions.model.PlanType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import billing.ActivityLauncher
import billing.SubscriptionState
import app.ids.StringIds2

/**
 * The view model builds one instance per flow it collects, so `kind` has to match the element type
 * of that flow.
 */
internal class SubscriptionStateCollector(
    val viewModel: SubscriptionViewModel,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val purchase = value as Purchase
                val logger = Timber
                logger.tag("SubscriptionViewModel")
                val builder = StringBuilder("Purchase received: ")
                val list = ArrayList<String>()
                // The product ids the purchase JSON holds ("productIds", or the older "productId").
                list.addAll(purchase.products)
                logger.i(
                    builder.append(list.joinToString()).toString()
                )
                // This only launches a coroutine that sets purchaseSuccessFlow to true; the
                // purchase itself is not checked here.
                viewModel.showGooglePlayPaymentSuccess()
            }
            1 -> {
                val link = value as String
                val linkFlow = viewModel.privateLinkFlow
                // Retries until no other writer has replaced the value between the read and the
                // compare-and-set, so the new link is always stored in the end.
                do {
                    val current = linkFlow.value
                } while (!linkFlow.compareAndSet(current, link))
            }
            2 -> {
                val outerList = value as List<l_2>
                // The raw list is stored so that OnPurchasePlanClicked can look a plan's
                // productIndex up in it again; that index must equal the product's position in
                // this list.
                viewModel.productDetailsState.value = outerList
                val logger = Timber
                logger.tag("SubscriptionViewModel")
                logger.d(
                    StringBuilder("Got ").append(outerList.size)
                        .append(" product(s)").toString()
                )
                val plans = ArrayList<ActivityLauncher>()
                var index = 0
                for (productDetails in outerList) {
                    var formattedPrice = ""
                    // `index` counts products, not offers, so every plan built from one product
                    // shares the same productIndex.
                    val nextIndex = index + 1
                    val offers = productDetails.subscriptionOfferDetails
                    val offerList = offers ?: emptyList()
                    val empty = offerList.isEmpty()
                    val name = productDetails.name
                    val productId = productDetails.productId
                    val productPlans: List<ActivityLauncher>
                    // A product with subscription offers yields one plan per offer; otherwise it
                    // yields exactly one plan priced from text.
                    if (!empty) {
                        val offerPlans = ArrayList<ActivityLauncher>()
                        for (offer in offerList) {
                            val phaseList = offer.pricingPhases.pricingPhaseList
                            val firstPhase = phaseList.firstOrNull()
                            // An offer without pricing phases produces no plan and is dropped
                            // silently.
                            val plan: ActivityLauncher? = if (firstPhase == null) {
                                null
                            } else {
                                // Price is given in micros
                                val price = firstPhase.priceAmountMicros / 1E6
                                val currencyCode = firstPhase.priceCurrencyCode
                                val basePlanId = offer.basePlanId
                                // Base plan ids other than the two known ones are treated as
                                // monthly.
                                val planType = when (basePlanId) {
                                    "premium-monthly" -> PlanType.MONTHLY
                                    "premium-yearly" -> PlanType.ANNUALLY
                                    else -> PlanType.MONTHLY
                                }
                                // A yearly offer priced at 59.99 gives monthly 59.99 / 12 ≈ 5.00
                                // and total 59.99; a monthly offer gives its price as the monthly
                                // figure and a null total.
                                val pair: Pair<Double, Double?> = when (planType) {
                                    PlanType.MONTHLY -> Pair(price, null)
                                    PlanType.ANNUALLY -> Pair(price / 12.0, price)
                                    else -> Pair(price / 6.0, price)
                                }
                                val monthlyPrice = pair.first
                                val totalPrice = pair.second
                                val planId = when (planType) {
                                    PlanType.MONTHLY -> StringIds2.dordarix_monthly_subscription_plan
                                    PlanType.ANNUALLY -> StringIds2.dordarix_annually_subscription_plan
                                    else -> StringIds2.dordarix_premium_subscription_plan
                                }
                                // The offer token travels with the plan so that the purchase flow
                                // can later be launched for this exact offer.
                                ActivityLauncher(
                                    monthlyPrice, totalPrice, currencyCode, productId, name, planId, planType, index,
                                    offer.offerToken, offer.basePlanId
                                )
                            }
                            if (plan != null) {
                                offerPlans.add(plan)
                            }
                        }
                        productPlans = offerPlans
                    } else {
                        // Without subscription offers, the price comes from the one-time purchase
                        // offer's formatted text, and stays blank if that is absent too.
                        val firstOffer = offers?.firstOrNull()
                        val pricingPhases = firstOffer?.pricingPhases
                        val phaseList = pricingPhases?.pricingPhaseList
                        val firstPhase = phaseList?.firstOrNull()
                        val phasePrice = firstPhase?.formattedPrice
                        if (offers != null && firstOffer != null && pricingPhases != null && phaseList != null && firstPhase != null && phasePrice != null) {
                            formattedPrice = phasePrice
                        } else {
                            val oneTimeOffer = productDetails.oneTimePurchaseOfferDetails
                            val oneTimePrice = oneTimeOffer?.formattedPrice
                            if (oneTimePrice != null) {
                                formattedPrice = oneTimePrice
                            }
                        }
                        // The first number in the text is taken and a comma becomes a decimal
                        // point, e.g. "€4,99" → "4,99" → "4.99" → 4.99; blank or number-free text
                        // gives null.
                        val price: Double? = if (!formattedPrice.isBlank()) {
                            val match = Regex("\\d+[,.]?\\d*").find(formattedPrice)
                            if (match != null) {
                                val number = match.value
                                val normalized = number.replace(',', '.')
                                normalized.toDoubleOrNull()
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // A currency symbol wins over a three-letter code, e.g. "4,99 €" → "€" and
                        // "PLN 19.99" → "PLN"; if neither is found the currency is "USD".
                        val currency: String = (if (!formattedPrice.isBlank()) {
                            val regex = Regex("[\\p{Sc}]")
                            val codeRegex = Regex("\\b[A-Z]{3}\\b")
                            val match = regex.find(formattedPrice) ?: codeRegex.find(formattedPrice)
                            match?.value
                        } else {
                            null
                        }) ?: "USD"
                        // In this branch `offers` is null or empty, so basePlanId is null and the
                        // plan is treated as monthly.
                        val basePlanId = offers?.firstOrNull()?.basePlanId
                        val planType = when (basePlanId) {
                            "premium-monthly" -> PlanType.MONTHLY
                            "premium-yearly" -> PlanType.ANNUALLY
                            else -> PlanType.MONTHLY
                        }
                        val pair: Pair<Double?, Double?> = when (planType) {
                            PlanType.MONTHLY -> Pair(price, null)
                            PlanType.ANNUALLY -> Pair(price?.let { it / 12.0 }, price)
                            else -> Pair(price?.let { it / 6.0 }, price)
                        }
                        val monthlyPrice = pair.first
                        val totalPrice = pair.second
                        val planId = when (planType) {
                            PlanType.MONTHLY -> StringIds2.dordarix_monthly_subscription_plan
                            PlanType.ANNUALLY -> StringIds2.dordarix_annually_subscription_plan
                            else -> StringIds2.dordarix_premium_subscription_plan
                        }
                        // Text-priced plans carry no offer token and no base plan id.
                        productPlans = listOf(
                            ActivityLauncher(monthlyPrice, totalPrice, currency, productId, name, planId, planType, index, null, null)
                        )
                    }
                    plans.addAll(productPlans)
                    index = nextIndex
                }
                // The default selection is the first monthly plan, or null if none exists.
                val size = plans.size
                var position = 0
                var found: ActivityLauncher? = null
                while (position < size) {
                    val candidate = plans[position]
                    position++
                    if (candidate.planType == PlanType.MONTHLY) {
                        found = candidate
                        break
                    }
                }
                val selectedPlan = found
                val stateFlow: MutableStateFlow<SubscriptionState> = viewModel.productsFlow
                // The plans and both selections are swapped in through compare-and-set, and the
                // loop retries if another writer changed the state in between. The selected
                // product id is the first plan's id, or "" when there are no plans.
                do {
                    val current = stateFlow.value
                    val firstPlan = plans.firstOrNull()
                    val selectedProductId = firstPlan?.productId ?: ""
                } while (!stateFlow.compareAndSet(current, current.copy(plans, selectedPlan, selectedProductId)))
            }
            else -> {
                // Kind 3, which the view model uses for the subscription-state flow, lands here.
                val purchaseSuccess = value as Boolean
                viewModel.purchaseSuccessFlow.value = purchaseSuccess
            }
        }
    }
}
