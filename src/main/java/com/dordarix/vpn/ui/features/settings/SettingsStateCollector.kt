/*
 * Applies values from several view-model flows to SettingsViewModel state, with kind choosing how
 * each value is cast and applied. State changes go through update, so each write is an atomic copy
 * of the current state. Both the MFA-link branch and the settings-list branch reset uiState to the
 * loaded state first. Every branch casts value without checking, so each instance must be attached
 * to a flow of the matching type, or emit throws ClassCastException.
 */
package com.dordarix.vpn.ui.features.settings

import app.ui.map.BaseUiStateLoaded as Idle
import com.dordarix.vpn.data.preferences.SubscriptionExpirationInfo as SubscriptionInfo
import com.dordarix.vpn.domain.model.user.MyStateDomain
import expiration.subscriptionExpirationOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import subscription.SkippedValueRules

/**
 * Collects one of the view model's flows; [kind] selects which flow this instance handles.
 */
class SettingsStateCollector(
    private val viewModel: SettingsViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val mfaLink = value as String
                viewModel.uiState.update { Idle }
                // emit suspends until openMfaLink returns on the IO dispatcher, so a second link
                // from the same flow waits for the first.
                withContext(viewModel.dispatcherProvider.io) {
                    viewModel.openMfaLink(mfaLink)
                }
            }

            // The emitted value is ignored; any emission triggers a reload of the settings.
            1 -> viewModel.getSettings()

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val settings = value as List<Nothing>
                viewModel.uiState.update { Idle }
                viewModel.mutableViewState.update { it.copy(settings = settings) }
            }

            3 -> viewModel.isLoggedIn = value as Boolean

            4 -> {
                // Casting to Number and then calling toInt accepts any numeric type, such as Int
                // or Long.
                val skippedValue = (value as Number).toInt()
                viewModel.mutableViewState.update {
                    it.copy(skippedSubscriptionExpirationValue = skippedValue)
                }
            }

            5 -> {
                val subscription = value as SubscriptionInfo
                val expiration = subscriptionExpirationOf(subscription.expirationDate)
                // When the rules call for a reset, the same Int.MIN_VALUE is written to the holder
                // and to the view state, so both agree. This happens before the subscription
                // fields are copied below.
                if (SkippedValueRules.shouldResetSkippedValue(expiration, subscription.purchaseChannel)) {
                    viewModel.connectivityObserverHolder.updateSkippedValue(Int.MIN_VALUE)
                    viewModel.mutableViewState.update {
                        it.copy(skippedSubscriptionExpirationValue = Int.MIN_VALUE)
                    }
                }
                viewModel.mutableViewState.update {
                    it.copy(
                        isSubscriptionRecurring = subscription.isRecurring,
                        purchaseChannel = subscription.purchaseChannel,
                        subscriptionExpiration = expiration
                    )
                }
            }

            else -> {
                // The fallback covers every kind outside 0–5, including negative ones. It is the
                // only branch that sets isSubscriptionStateLoaded, so kind 5 alone never marks the
                // subscription as loaded.
                val myState = value as MyStateDomain
                viewModel.mutableViewState.update {
                    it.copy(
                        isSubscriptionRecurring = myState.isSubscriptionRecurring,
                        purchaseChannel = myState.purchaseChannel,
                        subscriptionExpiration = subscriptionExpirationOf(myState.subscriptionExpirationDate),
                        isSubscriptionStateLoaded = true
                    )
                }
            }
        }
    }
}
