/*
 * Routes values emitted by several map-screen flows to a handler chosen by branch, writing the
 * results into MapViewModel state. Branches 0 to 4 cast owner to MapViewModel and handle, in
 * order, the authorization flag, the sign-up and sign-in URL pair, the user state, a
 * skipped-expiration day count and stored subscription info. Any other branch casts owner to
 * MapFragment and reacts to connection states. Branch and owner must match, since a wrong pairing
 * fails the cast. The branches share the view model's isConnecting and isInitialized fields, so
 * what branch 2 records is read later by branch 0 and by the Success path.
 */
package com.dordarix.vpn.ui.features.map

import app.ui.map.ConnectionLimitDialog
import app.ui.map.SubscriptionExpiredDialog
import app.ui.map.TokenExpiredDialog
import app.ui.map.TokenInvalidDialog
import com.dordarix.vpn.data.preferences.SubscriptionExpirationInfo
import com.dordarix.vpn.data.webservice.model.BaseApiException
import com.dordarix.vpn.domain.model.user.MyStateDomain
import com.dordarix.vpn.ui.common.VpnUiState
import com.dordarix.vpn.ui.common.forceStateReload
import com.dordarix.vpn.ui.model.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import expiration.subscriptionExpirationOf
import subscription.SubscriptionChecks.isExpired as isSubscriptionExpired
import timber.log.Timber

class MapViewModelCollector(val branch: Int, val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // The value must be a Boolean, or the cast throws.
                val isAuthorized = value as Boolean
                val vm = owner as MapViewModel
                if (isAuthorized) {
                    vm.observeSubscriptionExpiration()
                }
                // Example: with isInitialized false, a true emission gives a first load, and the
                // next true gives none because isInitialized is already true.
                val isFirstLoad = !vm.isInitialized && isAuthorized
                // A false emission resets isInitialized, so the next authorization counts as a
                // first load again.
                vm.isInitialized = isAuthorized

                vm._uiState.update { currentState -> currentState.copy(isRegistered = isAuthorized) }
                // The active-subscription flag comes from isConnecting, last set by branch 2 or a
                // no_subscription error, and registration data is marked loaded whatever the
                // value.
                vm._uiState.update { currentState ->
                    currentState.copy(
                        isUserHasActiveSubscription = vm.isConnecting,
                        isRegistrationDataLoaded = true
                    )
                }

                // User state is fetched only on the first authorized emission, or on every
                // authorized emission while forceStateReload is set.
                if (isFirstLoad || (isAuthorized && forceStateReload)) {
                    vm.getUserState()
                }
                if (isAuthorized) {
                    vm.refreshIpAddress()
                }
            }
            1 -> {
                // The value must be a Pair of two Strings, sign-up first and sign-in second; a
                // null element makes the String cast throw.
                val (signUp, signIn) = value as Pair<*, *>
                val vm = owner as MapViewModel
                vm.preferencesManager.setSignUpUrl(signUp as String)
                vm.preferencesManager.setSignInUrl(signIn as String)
                vm._uiState.update { it.copy(isLoadingAuthLinks = false) }
            }
            2 -> {
                val myState = value as MyStateDomain
                val expirationDate = subscriptionExpirationOf(myState.subscriptionExpirationDate)
                val vm = owner as MapViewModel
                // For an expired subscription, Int.MIN_VALUE is stored as the skipped value in
                // both the theme manager and the UI state before the subscription fields are
                // copied.
                if (isSubscriptionExpired(expirationDate, myState.purchaseChannel)) {
                    vm.themeManager.updateSkippedValue(Int.MIN_VALUE)
                    vm._uiState.update { it.copy(skippedSubscriptionExpirationValue = Int.MIN_VALUE) }
                }
                vm._uiState.update {
                    it.copy(
                        subscriptionDaysLeft = myState.subscriptionDaysLeft,
                        isSubscriptionRecurring = myState.isSubscriptionRecurring,
                        purchaseChannel = myState.purchaseChannel,
                        subscriptionExpiration = expirationDate,
                        isUserHasActiveSubscription = myState.hasActiveSubscription
                    )
                }
                // Recorded so later authorization emissions and Success connection states see the
                // latest subscription status.
                vm.isConnecting = myState.hasActiveSubscription
            }
            3 -> {
                // Any Number is accepted and truncated by toInt.
                val days = (value as Number).toInt()
                (owner as MapViewModel)._uiState.update { it.copy(skippedSubscriptionExpirationValue = days) }
            }
            4 -> {
                val info = value as SubscriptionExpirationInfo
                val expirationDate = subscriptionExpirationOf(info.expirationDate)
                val vm = owner as MapViewModel
                // Same expiry handling as branch 2 but from stored info; this branch leaves
                // isConnecting and the days left unchanged.
                if (isSubscriptionExpired(expirationDate, info.purchaseChannel)) {
                    vm.themeManager.updateSkippedValue(Int.MIN_VALUE)
                    vm._uiState.update { it.copy(skippedSubscriptionExpirationValue = Int.MIN_VALUE) }
                }
                vm._uiState.update {
                    it.copy(
                        isUserHasActiveSubscription = info.isUserSubscribed,
                        isSubscriptionRecurring = info.isRecurring,
                        purchaseChannel = info.purchaseChannel,
                        subscriptionExpiration = expirationDate
                    )
                }
            }
            else -> {
                // States other than ConnectingState, Success and Error fall through all checks and
                // are ignored.
                val state = value as com.dordarix.vpn.ui.common.ConnectionStateBase
                if (state is com.dordarix.vpn.ui.common.ConnectingState) {
                    val fragment = owner as MapFragment
                    val viewModel = fragment.viewModel
                    viewModel.updateConnectionState(ConnectionState.CONNECTING)
                    viewModel.vpnUiStateHolder.setState(VpnUiState.CONNECTING)
                    viewModel.setRefreshing(true)
                } else if (state is com.dordarix.vpn.ui.common.Success) {
                    val fragment = owner as MapFragment
                    val viewModel = fragment.viewModel
                    // User state is fetched again only when no active subscription is recorded.
                    if (!viewModel.isConnecting) {
                        viewModel.getUserState()
                    }
                } else if (state is com.dordarix.vpn.ui.common.Error) {
                    val fragment = owner as MapFragment
                    val viewModel = fragment.viewModel
                    val exception = state.message
                    // The state's message field holds a throwable, which is logged and then
                    // checked for an API error code.
                    Timber.tag("MapViewModel").e(exception, "Error in getVpnConnectCredentialsUseCase")
                    // These reset steps run for every error, before any code-specific handling.
                    viewModel.onConnectionError()
                    viewModel.onDisconnected(ConnectionState.DISCONNECTED, true)
                    viewModel.vpnUiStateHolder.setState(VpnUiState.DISCONNECTED)
                    viewModel.setRefreshing(false)
                    if (exception is BaseApiException) {
                        val errorCode = exception.code
                        if (errorCode != null) {
                            val vm = viewModel
                            // A null or unlisted code gets no dialog, only the reset above.
                            when (errorCode) {
                                "invalid_token" -> {
                                    vm.uiState.update { TokenInvalidDialog(exception.message) }
                                    // Both token codes show their dialog and then log the user
                                    // out.
                                    vm.logoutUser()
                                }
                                "token_expired" -> {
                                    vm.uiState.update { TokenExpiredDialog(exception.message) }
                                    vm.logoutUser()
                                }
                                "no_subscription" -> {
                                    // The subscription flag is cleared in both the field and the
                                    // state before the dialog, and user state is then fetched
                                    // again.
                                    vm.isConnecting = false
                                    vm._uiState.update { it.copy(isUserHasActiveSubscription = false) }
                                    vm.uiState.update { SubscriptionExpiredDialog(exception.message) }
                                    vm.getUserState()
                                }
                                "connection_limit_reached" -> {
                                    // Only a dialog is shown; the user stays logged in and no
                                    // state is fetched.
                                    vm.uiState.update { ConnectionLimitDialog(exception.message) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
