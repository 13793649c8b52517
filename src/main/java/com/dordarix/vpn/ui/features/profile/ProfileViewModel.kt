/*
 * Holds the profile screen's state in mutableProfileState and exposes it read-only as
 * profileState. The collectors and the event handler in this package write to it through update.
 * The init block marks the UI loaded, then seeds the state from stored subscription expiration
 * info and the skipped value. After that it starts setupUserInfo and
 * observeSubscriptionExpiration, and it calls refreshUserState only for registered users. Events
 * are passed to a new ProfileEventHandler on each call.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.compose.foundation.gestures.snapping.b_2
import androidx.core.os.bundleOf
import app.ui.map.BaseUiStateLoaded
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.interactor.GetUserLoginInformationInteractor
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.domain.usecase.user.GetUserInfoUseCase
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import expiration.subscriptionExpirationOf
import expiration.NotExpiring
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.ui.mapper.StatisticsMapper
import app.ids.NavigationIds
import app.profile.ui.ProfileUiState
import tracker.VpnTimeTracker
import java.util.Locale

class ProfileViewModel (
    val getUserLoginInformationInteractor: GetUserLoginInformationInteractor,
    val helpDeskPresenter: b_2,
    val userUseCase: GetUserInfoUseCase,
    val userInfoMapper: StatisticsMapper,
    val preferencesManager: VpnPreferencesManager,
    val userPreferencesManager: UserPreferencesManager,
    val timeTracker: VpnTimeTracker,
    connectivityObserver: NetworkConnectivityObserver,
    val authUseCase: AuthUseCase,
    val contactUsUseCase: ContactUsUseCase,
    val locale: Locale
) :  BaseViewModel() {

    /**
     * These are the defaults until init overwrites them: no user information, recurring
     * subscription, UNKNOWN channel, NotExpiring, and Int.MIN_VALUE as the skipped value.
     */
    val mutableProfileState = MutableStateFlow(
        ProfileUiState(
            userInformation = null,
            isMFAActive = false,
            isNotRegistered = false,
            isSubscriptionRecurring = true,
            purchaseChannel = PurchaseChannel.UNKNOWN,
            subscriptionExpiration = NotExpiring,
            skippedSubscriptionExpirationValue = Int.MIN_VALUE,
            isTrialPeriod = false
        )
    )
    /**
     * Outside readers get a read-only view; writes must go through mutableProfileState.
     */
    val profileState: StateFlow<ProfileUiState> = mutableProfileState.asStateFlow()
    /**
     * The observer's flow is exposed as is and is not copied into the profile state.
     */
    val connectivityState = connectivityObserver.connectedFlow

    init {

        // Loaded is set at once, so the screen renders with the seeded state instead of waiting
        // for any fetch.
        uiState.update { BaseUiStateLoaded }
        val subscriptionExpirationInfo = userPreferencesManager.getSubscriptionExpirationInfo()

        mutableProfileState.update {
            // The same parsing runs here and in the ProfileStateCollector expiration branch, so
            // seeded and collected values use one format.
            val expirationDate = subscriptionExpirationOf(subscriptionExpirationInfo.expirationDate)
            // The tracker's preferences are cast to UserPreferencesManager; if they are any other
            // type, construction throws here.
            val skippedSubscriptionExpirationValue =
                (timeTracker.preferences as UserPreferencesManager).getSkippedSubscriptionExpirationValue()
            it.copy(
                isSubscriptionRecurring = subscriptionExpirationInfo.isRecurring,
                purchaseChannel = subscriptionExpirationInfo.purchaseChannel,
                subscriptionExpiration = expirationDate,
                skippedSubscriptionExpirationValue = skippedSubscriptionExpirationValue,
            )
        }

        // These run after the seeding, so the stored values are already in place when they start.
        setupUserInfo()
        observeSubscriptionExpiration()

        // Refresh only for registered users
        if (userPreferencesManager.isRegistered()) {
            refreshUserState()
        }
    }

    /** The screen's events, handled by ProfileEventHandler with this view model as receiver. */
    fun handleUserEvent(event: mvi.ProfileUserEvent) = ProfileEventHandler(this).handleUserEvent(event)

    /**
     * Opens the same web view destination as the collector's URL branch, but adds a custom tab
     * type of SIGN_IN and takes the URL from preferences.
     */
    fun openSignIn() {
        navigate(
            destinationId = NavigationIds.action_profileFragment_to_baseWebViewFragment,
            args = bundleOf(
                "UrlKey" to preferencesManager.getSignInUrl(),
                "CustomTabTypeKey" to "SIGN_IN",
            )
        )
    }

}
