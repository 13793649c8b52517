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

private fun observePrivateLink() {
    viewModelScope.launch {
        authUseCase.getPrivateLinkFlow(PrivateLinkType.PRICING)
            .onStart { uiState.update { LoadingState } }
            .catch {
                Logger.w(Logger.Scope { tag("SubscriptionViewModel").msg(it.message ?: "") })
                uiState.update { BaseUiStateLoaded }
            }.onCompletion { uiState.update { BaseUiStateLoaded } }
            .collect {
                privateLinkStateFlow.update { v -> v.copy(privateLink = it) }
            }
    }
}

private fun observeProductDetails() {
    viewModelScope.launch {
        billingManager.productDetails.collect { productDetailsList ->
            Logger.i(Logger.Scope { tag("SubscriptionViewModel").msg(">>>observeProductDetails: products=${productDetailsList.size}") })
            productsStateFlow.update {
                it.copy(products = productDetailsList, isLoading = false)
            }
        }
    }
}

private fun observePurchases() {
    viewModelScope.launch {
        billingManager.purchases.collect { purchases ->
            Logger.i(Logger.Scope { tag("SubscriptionViewModel").msg(">>>observePurchases: purchases=${purchases.size}") })
            // Any single active purchase counts as success; an empty list sets false.
            purchaseSuccessFlow.value = purchases.any { it.isActive }
        }
    }
}

private fun observeSubscription() {
    viewModelScope.launch {
        observeSubscriptionUseCase()
            .catch {
                Logger.e(throwable = it, Logger.Scope { tag("SubscriptionViewModel").msg("Error in observeSubscriptionUseCase") })
                // On error only the success flag resets; subscriptionStateFlow keeps its last
                // value.
                purchaseSuccessFlow.value = false
            }.collect {
                subscriptionStateFlow.value = it
            }
    }
}

private fun showGooglePlayPaymentSuccess() {
    viewModelScope.launch {
        screenTypeFlow.setScreenType(SubscriptionScreenType.SUBSCRIPTION_SUCCESS)
        // The success screen stays for 2000 ms; if viewModelScope is cancelled first, clearSuccess
        // never runs.
        delay(2000)
        clearSuccess()
    }
}

private fun startQueryProducts() {
    viewModelScope.launch {
        productsStateFlow.update { it.copy(isLoading = true) }

        runCatching {
            billingManager.queryProducts(premiumAccessProductIds)
        }.onFailure {
            Logger.w(throwable = it, Logger.Scope { tag("SubscriptionViewModel").msg("Initial queryProducts failed") })
        }.also {
            // Runs after success and failure alike, so the loading flag is always cleared once the
            // query returns or throws.
            productsStateFlow.update { it.copy(isLoading = false) }
        }
    }
}
