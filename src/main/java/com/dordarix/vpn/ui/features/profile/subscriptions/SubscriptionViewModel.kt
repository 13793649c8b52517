/*
 * Drives the subscription screen by merging Play billing data, the pricing private link and the
 * stored subscription state into state flows that the UI reads. Each observer in init runs in its
 * own viewModelScope coroutine and writes only to its own flows, so they can finish in any order.
 * screenTypeFlow decides which of three screens is shown: Google subscriptions, the web view or
 * the success screen. Billing product details, purchases and stored subscription updates are all
 * passed to SubscriptionStateCollector with a variant number. showGooglePlayPaymentSuccess and
 * clearSuccess move the screen into the success state and back out of it.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.domain.model.PrivateLinkType
import com.dordarix.vpn.ui.features.profile.subscriptions.model.SubscriptionScreenType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.map.BaseUiStateLoaded
import app.ui.map.LoadingState
import androidx.compose.runtime.mutableStateOf
import app.ui.map.BaseViewModel
import timber.log.Timber
import com.android.billingclient.api.ProductDetails
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.ui.util.billing.BillingManager
import app.factory.AppEnvironment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import billing.SubscriptionState
import app.ui.util2.EncryptedPreferences
import timber.log.Timber as Logger

class SubscriptionViewModel(
    val authUseCase: AuthUseCase,
    val billingManager: BillingManager,
    val appEnvironment: AppEnvironment,
    val contactUsUseCase: ContactUsUseCase,
    encryptedPreferences: EncryptedPreferences
) : BaseViewModel() {
    /**
     * Starts with an empty product list, a null second field, an empty string and isLoading false;
     * only startQueryProducts toggles isLoading.
     */
    val productsFlow = MutableStateFlow(SubscriptionState(emptyList(), null, "", false))
    val productsStateFlow = productsFlow.asStateFlow()
    /**
     * Google subscriptions are shown only when the app came from the Play Store and the stored
     * IS_APP_SUBS_EXPIRED flag is false, and a missing key reads as false. For example, a Play
     * install with the flag set to true opens the web view.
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
     * Compose state read by position in OnPurchasePlanClicked, so each plan's productIndex must
     * match this list's order.
     */
    val productDetailsState = mutableStateOf<List<ProductDetails>>(emptyList())

    /**
     * A single product id is sent to every billing query.
     */
    val premiumAccessProductIds = listOf("premium_access")

    init {
        // Each of these starts its own coroutine in viewModelScope.
        observeSubscription()

        observePrivateLink()

        // Query product details for the subscription products
        startQueryProducts()

        observeProductDetails()

        observePurchases()
    }

    /**
     * Each branch only updates flows or calls the billing manager; ReloadEvent is passed on
     * through emitUiEvent.
     */
    fun onEvent(event: SubscriptionMarker) {
        when (event) {
            is ReloadEvent -> emitUiEvent()
            is SettingsEvent -> {
                // Only the install source is checked here; the stored expired flag used for the
                // initial value is not read.
                if (appEnvironment.isInstalledFromPlayStore()) {
                    screenTypeFlow.value = SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS
                } else {
                    screenTypeFlow.value = SubscriptionScreenType.SUBSCRIPTION_WEB_VIEW
                }
            }
            is OnPurchasePlanClicked -> {
                // getOrNull turns an index outside the list into a logged no-op instead of a
                // crash: index 1 against a one-item list gives null.
                val productDetails = productDetailsState.value.getOrNull(event.plan.productIndex)
                if (productDetails != null) {
                    val offerToken = event.plan.offerToken
                    val activity = event.activity
                    billingManager.launchPurchase(activity, productDetails, offerToken)
                } else {
                    // The tag applies to the next Timber call only, so it must come directly
                    // before the log line.
                    Timber.tag("SubscriptionViewModel")
                    Timber.i(
                        StringBuilder("No ProductDetails for productIndex=")
                            .append(event.plan.productIndex).toString()
                    )
                }
            }
            // Runs the same product query as init, which refreshes the loading flag and the
            // billing manager's products.
            SplitTunnelingEnabledClickedEvent -> {
                startQueryProducts()
            }
        }
    }

    /** Terms of service link under the plans: opens the page in the web view. */
    fun handleOnTermsOfServiceClicked() = navigate(
        app.ids.NavigationIds.action_subscriptionFragment_to_baseWebViewFragment,
        androidx.core.os.bundleOf("UrlKey" to "https://www.vendor.example/terms-of-service")
    )

    /** Privacy policy link under the plans: opens the page in the web view. */
    fun handleOnPrivacyPolicyClicked() = navigate(
        app.ids.NavigationIds.action_subscriptionFragment_to_baseWebViewFragment,
        androidx.core.os.bundleOf("UrlKey" to com.dordarix.vpn.ui.features.profile.Constants.Profile.PRIVACY_URL)
    )

    /** Leaves the success screen for the screen the purchase started from. */
    fun clearSuccess() {
        // Returns to the same screen that SettingsEvent picks, based only on whether the app was
        // installed from the Play Store.
        screenTypeFlow.value = if (appEnvironment.isInstalledFromPlayStore()) {
            SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS
        } else {
            SubscriptionScreenType.SUBSCRIPTION_WEB_VIEW
        }
    }

private fun observePrivateLink() {
    // The whole screen shows loading while the link is fetched, and is marked loaded again on
    // error or on completion.
    viewModelScope.launch {
        authUseCase.authRepository.getPrivateLink(PrivateLinkType.PRICING)
            .onStart { uiState.update { LoadingState } }
            .catch {
                Logger.tag("SubscriptionViewModel")
                Logger.w(it.message ?: "")
                uiState.update { BaseUiStateLoaded }
            }.onCompletion { uiState.update { BaseUiStateLoaded } }
            .collect {
                // A null item clears the link instead of keeping the previous value.
                privateLinkFlow.value = it?.link
            }
    }
}

private fun observeProductDetails() {
    viewModelScope.launch {
        billingManager.productDetails.collect { productDetailsList ->
            Logger.tag("SubscriptionViewModel")
            Logger.i(">>>observeProductDetails: products=${productDetailsList.size}")
            // The collector's variant 2 turns the details into plans.
            SubscriptionStateCollector(this@SubscriptionViewModel, 2).emit(productDetailsList)
        }
    }
}

private fun observePurchases() {
    viewModelScope.launch {
        billingManager.purchases.collect { purchase ->
            Logger.tag("SubscriptionViewModel")
            Logger.i(">>>observePurchases: products=${purchase.products.size}")
            // Each purchase the billing client reports shows the success screen (variant 0).
            SubscriptionStateCollector(this@SubscriptionViewModel, 0).emit(purchase)
        }
    }
}

private fun observeSubscription() {
    viewModelScope.launch {
        authUseCase.authRepository.userPreferencesManager.observeSubscription()
            .catch {
                Logger.tag("SubscriptionViewModel")
                Logger.e(it, "Error in observeSubscriptionUseCase")
                purchaseSuccessFlow.value = false
            }.collect(SubscriptionStateCollector(this@SubscriptionViewModel, 3))
    }
}

/**
 * The success screen stays for 2000 ms and then returns through clearSuccess. purchaseSuccessFlow
 * is not reset in this method.
 */
fun showGooglePlayPaymentSuccess() {
    viewModelScope.launch {
        purchaseSuccessFlow.value = true
        screenTypeFlow.value = SubscriptionScreenType.SUBSCRIPTION_SUCCESS
        delay(2000)
        clearSuccess()
    }
}

private fun startQueryProducts() {
    viewModelScope.launch {
        // isLoading is set before the query, so the UI shows progress even if the query fails at
        // once.
        productsFlow.update { it.copy(isLoading = true) }

        runCatching {
            billingManager.queryProducts(premiumAccessProductIds)
        }.onFailure {
            Logger.tag("SubscriptionViewModel")
            Logger.w(it, "Initial queryProducts failed")
        }.also {
            // also runs after both success and failure, so isLoading always returns to false.
            productsFlow.update { it.copy(isLoading = false) }
        }
    }
}
}
