/*
 * Feeds the subscription screen by collecting billing and account flows into state flows and by
 * handling UI events. The constructor launches five coroutines. One collects subscription state
 * into the purchase flag, one builds the private link, one queries products, and two collect
 * product details and purchases. Each collector is a SubscriptionStateCollector with a kind
 * matching its flow. Plan purchases look products up by index in productDetailsState, which the
 * kind-2 collector fills.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import N2.l_2
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.ui.map.BaseViewModel
import timber.log.Timber
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.ui.features.profile.subscriptions.model.SubscriptionScreenType
import com.dordarix.vpn.ui.util.billing.BillingManager
import app.factory.AppEnvironment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import plans.SubscriptionState
import app.ui.util2.EncryptedPreferences

internal class SubscriptionViewModel(
    val authUseCase: AuthUseCase,
    val billingManager: BillingManager,
    val appEnvironment: AppEnvironment,
    val contactUsUseCase: ContactUsUseCase,
    encryptedPreferences: EncryptedPreferences
) : BaseViewModel() {
    /**
     * The initial state has no plans, no selected plan, an empty product id and a false flag.
     */
    val productsFlow = MutableStateFlow(SubscriptionState(emptyList(), null, "", false))
    val productsStateFlow = productsFlow.asStateFlow()
    /**
     * Google subscriptions are shown only for Play Store installs whose stored
     * "IS_APP_SUBS_EXPIRED" flag is false; this is read once, at construction.
     */
    val screenTypeFlow = MutableStateFlow(
        if (appEnvironment.isInstalledFromPlayStore() && encryptedPreferences.sharedPreferences.getBoolean("IS_APP_SUBS_EXPIRED", false)
                .not()
        ) {
            SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS
        } else {
            SubscriptionScreenType.SUBSCRIPTION_WEB_VIEW
        }
    )
    val screenTypeStateFlow = screenTypeFlow.asStateFlow()
    val privateLinkFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val privateLinkStateFlow = privateLinkFlow.asStateFlow()
    val purchaseSuccessFlow = MutableStateFlow(false)
    val purchaseSuccessStateFlow = purchaseSuccessFlow.asStateFlow()
    /**
     * This is a Compose state, so setting it recomposes readers; its positions are what
     * ActivityLauncher.productIndex points at.
     */
    val productDetailsState = mutableStateOf<List<l_2>>(emptyList())

    val premiumAccessProductIds = listOf("premium_access")

    init {
        launchTask {
            // The kind-3 collector writes each emitted Boolean into purchaseSuccessFlow.
            observeSubscription()
        }

        viewModelScope.launch {
            observePrivateLink()
        }

        // Query product details for the subscription products
        viewModelScope.launch {
            // Only requests products; the results arrive through billingManager.productDetails,
            // which the coroutine below collects.
            startQueryProducts()
        }

        viewModelScope.launch {
            observeProductDetails()
        }

        viewModelScope.launch {
            observePurchases()
        }
    }

    fun onEvent(event: SubscriptionMarker) {
        when (event) {
            is ReloadEvent -> emitUiEvent()
            is SettingsEvent -> {
                // Unlike the initial choice, this looks only at the install source and ignores the
                // expiry flag.
                if (appEnvironment.isInstalledFromPlayStore()) {
                    screenTypeFlow.value = SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS
                } else {
                    screenTypeFlow.value = SubscriptionScreenType.SUBSCRIPTION_WEB_VIEW
                }
            }
            is OnPurchasePlanClicked -> {
                // getOrNull means a stale or out-of-range index only logs and launches nothing.
                val productDetails = productDetailsState.value.getOrNull(event.plan.productIndex)
                if (productDetails != null) {
                    val offerToken = event.plan.offerToken
                    val activity = event.activity
                    billingManager.launchPurchaseFlow(activity, productDetails, offerToken)
                } else {
                    val logger = d_2.a
                    logger.i(
                        androidx.compose.ui.autofill.n_2.p(logger, "SubscriptionViewModel", "No ProductDetails for productIndex=")
                            .append(event.plan.productIndex).toString()
                    )
                }
            }
            // Re-runs the product query, and the results again flow through the kind-2 collector.
            SplitTunnelingEnabledClickedEvent -> {
                viewModelScope.launch {
                    startQueryProducts()
                }
            }
        }
    }

    fun showGooglePlayPaymentSuccess() {
        viewModelScope.launch {
            purchaseSuccessFlow.value = true
        }
    }

    private suspend fun observeSubscription() {
        authUseCase.observeSubscriptionState().collect(SubscriptionStateCollector(this, 3))
    }

    private suspend fun startQueryProducts() {
        billingManager.queryProducts(premiumAccessProductIds)
    }

    private suspend fun observeProductDetails() {
        billingManager.productDetails.collect(SubscriptionStateCollector(this, 2))
    }

    private suspend fun observePurchases() {
        billingManager.purchases.collect(SubscriptionStateCollector(this, 0))
    }

    /**
     * The stored subscription and expiry flag are read once. With no stored subscription the link
     * stays null. For each remaining-days value, zero days or an expired flag clears the link.
     * Otherwise the link is built only when a key and at least one country code exist, and the
     * previous link is kept if they are missing. For reset link R, key K and countries ["DE"], the
     * result is "R&api_key=K&cc=DE". collectLatest cancels unfinished handling of an older value.
     */
    private suspend fun observePrivateLink() {
        val subscription = authUseCase.getStoredSubscription()
        val isAppSubsExpired = authUseCase.getBooleanOfValue("IS_APP_SUBS_EXPIRED")
        if (subscription != null) {
            authUseCase.getSubscriptionRemainedDays(subscription)
                .collectLatest { remainedDays ->
                    if (remainedDays == 0f || isAppSubsExpired) {
                        privateLinkFlow.value = null
                    } else {
                        val subscriptionKey = subscription.subscriptionKey
                        val resetLink = contactUsUseCase.getResetSubscriptionLink()
                        val country = contactUsUseCase.getCountryCode().list
                        if (subscriptionKey != null && country != null && country.isNotEmpty()) {
                            privateLinkFlow.value =
                                "$resetLink&api_key=$subscriptionKey&cc=${country[0]}"
                        }
                    }
                }
        }
    }
}
