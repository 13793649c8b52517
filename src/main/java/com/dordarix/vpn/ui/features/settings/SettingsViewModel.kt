package com.dordarix.vpn.ui.features.settings

import androidx.compose.foundation.gestures.snapping.b_2
import androidx.lifecycle.viewModelScope
import appinfo.AppInfoProvider
import auth.AuthRepository
import app.ui.map.ConnectivityViewModel
import com.dordarix.externalupdate.ui.update.ExternalUpdateManager
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.dordarix.vpn.domain.usecase.auth.LogoutUseCase
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import com.google.firebase.perf.util.k_2
import dispatcher.DispatcherProvider
import inappupdate.InAppUpdateManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.UserRepository
import state.IdleUpdateState
import app.ui.state.SettingsUiState
import tracker.VpnTimeTracker
import app.update.DownloadRequest

/**
 * Settings screen state holder. The constructor reads cached subscription, referral and preference
 * data, then starts background observers and refreshes.
 */
class SettingsViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val appInfoProvider: AppInfoProvider,
    private val preferencesManager: VpnPreferencesManager,
    private val userPreferencesManager: UserPreferencesManager,
    private val snapBehavior: b_2,
    private val logoutUseCase: LogoutUseCase,
    private val contactUsUseCase: ContactUsUseCase,
    private val contactUsLinkUseCase: ContactUsUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val inAppUpdateManager: InAppUpdateManager,
    private val connectivityObserverHolder: VpnTimeTracker,
    connectivityObserver: NetworkConnectivityObserver
) : ConnectivityViewModel(connectivityObserver) {
    /**
     * Assumes a recurring subscription with an unknown purchase channel until init overwrites
     * these with the stored expiration info.
     */
    private val _state =
        MutableStateFlow(
            SettingsUiState(
                isSubscriptionRecurring = true,
                purchaseChannel = PurchaseChannel.UNKNOWN
            )
        )
    val state: StateFlow<SettingsUiState> = _state.asStateFlow()

    /**
     * Casting throws ClassCastException if the injected InAppUpdateManager is not an
     * ExternalUpdateManager.
     */
    private val stateFlow =
        (inAppUpdateManager as ExternalUpdateManager).updateState

    /**
     * Eagerly starts collecting at construction, so the update state is kept current even before
     * the UI subscribes. It holds IdleUpdateState until the first emission.
     */
    val updateStateFlow = SettingsFlowWrapper(stateFlow).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = IdleUpdateState
    )

    private var isRefreshing = false

    init {
        val subscriptionExpirationInfo = userPreferencesManager.getSubscriptionExpirationInfo()
        // Fills state synchronously from stored preferences before any coroutine starts, so the
        // first frame already shows cached subscription values.
        _state.update {
            it.copy(
                isSubscriptionRecurring = subscriptionExpirationInfo.isRecurring,
                purchaseChannel = subscriptionExpirationInfo.purchaseChannel,
                subscriptionExpiration = k_2.u(subscriptionExpirationInfo.expirationDate),
                skippedSubscriptionExpirationValue =
                    (connectivityObserverHolder.preferences as UserPreferencesManager).getSkippedSubscriptionExpirationValue(),
            )
        }

        viewModelScope.launch {
            getSettings()
        }


        launchTask { observeSubscription() }
        launchTask { observeSubscriptionExpiration() }
        launchTask { observeSubscriptionExpirationValue() }

        // A user-state refresh is attempted only for registered users.
        if (userPreferencesManager.isRegistered()) {
            launchTask { refreshUserState() }
        }

        viewModelScope.launch {
            observeSettingChanges()
        }

        val referralLink = userPreferencesManager.getReferralLink()
        // Without a stored link, referralLink keeps its default from SettingsUiState.
        if (referralLink != null) {
            _state.update {
                it.copy(referralLink = referralLink)
            }
        }
    }

    fun setUpdateBadgeCount(count: Int?) {
        // A positive count becomes a download request carrying that count. Null, zero or a
        // negative count falls back to a plain update check.
        if (count != null && count > 0) {
            (inAppUpdateManager as ExternalUpdateManager).handleAction(
                DownloadRequest(count)
            )
        } else {
            (inAppUpdateManager as ExternalUpdateManager).checkForUpdateFromSettings()
        }
    }
}
