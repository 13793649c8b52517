/*
 * Turns emissions from a flow into updates of ProfileViewModel's state. variant picks how each
 * value is read: 0 a pair of booleans, 1 a URL, 2 user information, 3 a skipped-expiration number,
 * 4 subscription expiration info, and anything else a MyStateDomain. Every value is cast without a
 * check, so each instance must collect a flow of the matching type or emit throws. All writes go
 * through update on viewModel.mutableProfileState or viewModel.uiState.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.core.os.bundleOf
import app.ui.map.BaseUiStateLoaded
import com.dordarix.vpn.data.preferences.SubscriptionExpirationInfo
import com.dordarix.vpn.domain.model.user.MyStateDomain
import com.dordarix.vpn.ui.util.formatIsoDate
import com.dordarix.vpn.ui.util.updateState
import app.profile.ui.ProfileUiState
import pridanix.tv.ui.screens.settings.SettingsTvLambda
import expiration.subscriptionExpirationOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.ids.NavigationIds
import subscription.SubscriptionChecks
import profile.model.UserInformation

class ProfileStateCollector(
    val viewModel: ProfileViewModel,
    val variant: Int,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (variant) {
            0 -> {
                // Collect isRegistered and isUserLoggedIn flow
                val pair = value as Pair<*, *>
                val isRegistered = pair.first as Boolean
                val isUserLoggedIn = pair.second as Boolean

                // isNotRegistered is cleared first and then set again if the stored registration
                // check disagrees. Only when both say registered is getUserInfo called.
                if (isRegistered) {
                    viewModel.mutableProfileState.update { it.copy(isNotRegistered = false) }
                    if (!viewModel.userPreferencesManager.isRegistered()) {
                        viewModel.mutableProfileState.update { it.copy(isNotRegistered = true) }
                    } else {
                        viewModel.getUserInfo()
                    }
                } else {
                    viewModel.mutableProfileState.update { it.copy(isNotRegistered = true) }
                }
                // The MFA flag is refreshed from preferences on every emission, whichever
                // registration path ran.
                viewModel.mutableProfileState.update { it.copy(isMFAActive = viewModel.preferencesManager.isMFAActive()) }
            }

            1 -> {
                // Open the received URL in the web view
                val url = value as String
                // The screen is marked loaded before navigating, so it does not stay in a loading
                // state when the user returns.
                viewModel.uiState.update { BaseUiStateLoaded }
                viewModel.navigate(
                    destinationId = NavigationIds.action_profileFragment_to_baseWebViewFragment,
                    args = bundleOf(
                        Pair(
                            "UrlKey",
                            url
                        )
                    )
                )
            }

            2 -> {
                // Collect user information
                val userInfo = value as UserInformation
                viewModel.uiState.update { BaseUiStateLoaded }
                viewModel.mutableProfileState.update { it.copy(userInformation = userInfo) }
            }

            3 -> {
                // Collect skippedSubscriptionExpirationValue
                val skippedValue = (value as Number).toInt()
                viewModel.mutableProfileState.update { it.copy(skippedSubscriptionExpirationValue = skippedValue) }
            }

            4 -> {
                // Collect expirationDate, isRecurring and purchaseChannel
                val info = value as SubscriptionExpirationInfo

                // The expiry check uses both the parsed date and the purchase channel, so the same
                // date can count as expired for one channel and not another.
                val subscriptionExpirationDate = subscriptionExpirationOf(info.expirationDate)
                val isSubscriptionExpired = SubscriptionChecks.isExpired(
                    subscriptionExpirationDate,
                    info.purchaseChannel
                )

                // On expiry the skipped value is reset to Int.MIN_VALUE, the same value
                // ProfileViewModel starts with. It is written to the time tracker and to the UI
                // state so the two stay in step.
                if (isSubscriptionExpired) {
                    viewModel.timeTracker.updateSkippedValue(Int.MIN_VALUE)
                    viewModel.mutableProfileState.update {
                        it.copy(skippedSubscriptionExpirationValue = Int.MIN_VALUE)
                    }
                }

                // These three fields are written whether or not the subscription expired.
                viewModel.mutableProfileState.update {
                    it.copy(
                        isSubscriptionRecurring = info.isRecurring,
                        purchaseChannel = info.purchaseChannel,
                        subscriptionExpiration = subscriptionExpirationDate
                    )
                }
            }

            else -> {
                // Apply the received state to the profile UI state
                val currentState = value as MyStateDomain
                // The transform is cast to an extension function on ProfileUiState so updateState
                // can apply it to the current value.
                @Suppress("UNCHECKED_CAST")
                viewModel.mutableProfileState.updateState(SettingsTvLambda(viewModel, 8, currentState) as ProfileUiState.() -> ProfileUiState)
            }
        }
    }
}
