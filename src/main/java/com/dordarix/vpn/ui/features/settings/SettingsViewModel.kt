/*
 * Backs the settings screen with one state flow that starts from fixed values and is filled in as
 * data arrives. The constructor's init block copies the stored subscription details in
 * synchronously, then starts coroutines that load the settings list, watch the subscription and
 * its expiry, refresh the user when registered, and follow setting changes. The loading and
 * observing is done by collector and handler classes that receive this view model and write
 * through mutableViewState and its internal dependencies. The external update manager's state is
 * shared eagerly as updateStateFlow. setUserEvent routes clicks, toggles and the banner's skip.
 */
package com.dordarix.vpn.ui.features.settings

import androidx.compose.foundation.gestures.snapping.b_2
import androidx.lifecycle.viewModelScope
import util.SettingsHolder
import app.dispatch2.DispatchHandler
import app.ui.map.ConnectivityViewModel
import com.dordarix.externalupdate.ui.update.ExternalUpdateManager
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase
import com.dordarix.vpn.domain.model.PrivateLinkType
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import expiration.NotExpiring
import expiration.subscriptionExpirationOf
import dispatch.DispatcherProvider
import update.InAppUpdateManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import snap.SnapBehavior
import uistate.None as IdleUpdateState
import app.ui.state.SettingsUiState
import tracker.VpnTimeTracker
import app.update.DownloadRequest

/**
 * Every use of inAppUpdateManager casts it to ExternalUpdateManager, so an injected manager of
 * another type throws ClassCastException on first use.
 */
class SettingsViewModel(
    internal val authRepository: DispatchHandler,
    private val userRepository: SnapBehavior,
    internal val appInfoProvider: SettingsHolder,
    val preferencesManager: VpnPreferencesManager,
    val userPreferencesManager: UserPreferencesManager,
    private val snapBehavior: b_2,
    private val logoutUseCase: AuthUseCase,
    internal val contactUsUseCase: ContactUsUseCase,
    private val contactUsLinkUseCase: ContactUsUseCase,
    internal val dispatcherProvider: DispatcherProvider,
    private val inAppUpdateManager: InAppUpdateManager,
    internal val connectivityObserverHolder: VpnTimeTracker,
    connectivityObserver: NetworkConnectivityObserver
) : ConnectivityViewModel(connectivityObserver) {
    /**
     * Only this class and the collectors, through mutableViewState, write here; the UI sees the
     * read-only viewState.
     */
    private val _state =
        MutableStateFlow(
            SettingsUiState(
                isSubscriptionRecurring = true,
                purchaseChannel = PurchaseChannel.UNKNOWN,
                // SettingsUiState declares no defaults: these are the values before any load.
                settings = emptyList(), subscriptionExpiration = NotExpiring, isSubscriptionStateLoaded = false,
                skippedSubscriptionExpirationValue = Int.MIN_VALUE, referralLink = ""
            )
        )
    val viewState: StateFlow<SettingsUiState> = _state.asStateFlow()

    private val stateFlow =
        (inAppUpdateManager as ExternalUpdateManager).state

    /**
     * Eagerly starts collecting at construction and keeps going for viewModelScope's lifetime, so
     * the value is current before any UI subscribes; IdleUpdateState stands until
     * SettingsFlowWrapper first emits.
     */
    val updateStateFlow = SettingsFlowWrapper(stateFlow).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = IdleUpdateState
    )

    private var isRefreshing = false

    init {
        // Read synchronously so the first state the UI collects already holds the stored
        // subscription data instead of the constructor defaults.
        val subscriptionExpirationInfo = userPreferencesManager.getSubscriptionExpirationInfo()
        _state.update {
            it.copy(
                isSubscriptionRecurring = subscriptionExpirationInfo.isRecurring,
                purchaseChannel = subscriptionExpirationInfo.purchaseChannel,
                subscriptionExpiration = subscriptionExpirationOf(subscriptionExpirationInfo.expirationDate),
                skippedSubscriptionExpirationValue =
                    (connectivityObserverHolder.preferences as UserPreferencesManager).getSkippedSubscriptionExpirationValue(),
            )
        }

        // Launched straight on viewModelScope, unlike the observers below, which go through
        // launchTask.
        viewModelScope.launch {
            getSettings()
        }


        launchTask { observeSubscription() }
        launchTask { observeSubscriptionExpiration() }
        launchTask { observeSubscriptionExpirationValue() }

        // Unregistered users get no refresh; the observers above run either way.
        if (userPreferencesManager.isRegistered()) {
            launchTask { refreshUserState() }
        }

        viewModelScope.launch {
            observeSettingChanges()
        }

        // A null link leaves referralLink at its empty default.
        val referralLink = userPreferencesManager.getReferralLink()
        if (referralLink != null) {
            _state.update {
                it.copy(referralLink = referralLink)
            }
        }
    }

    /**
     * A positive count asks the manager to download, for example 3 becomes DownloadRequest(3);
     * null, zero or a negative count falls through to a plain update check.
     */
    fun setUpdateBadgeCount(count: Int?) {
        if (count != null && count > 0) {
            (inAppUpdateManager as ExternalUpdateManager).handleAction(
                DownloadRequest(count)
            )
        } else {
            (inAppUpdateManager as ExternalUpdateManager).checkForUpdateFromSettings()
        }
    }
    /**
     * Lets the collector and handler classes, which hold this view model, update the screen state.
     */
    internal val mutableViewState: MutableStateFlow<SettingsUiState>
        get() = _state

    /** Whether the auto-connect item opens its screen (SettingsClickHandler); offered on every device. */
    @JvmField
    var isAutoConnectAvailable = true

    /** Set from the subscription flow (kind 3 of SettingsStateCollector). */
    internal var isLoggedIn = false

    /** The private link of [type] (MFA set-up page), as its URL. */
    internal fun getPrivateLinkUseCase(type: PrivateLinkType) =
        logoutUseCase.authRepository.getPrivateLink(type).mapNotNull { it?.link }

    /**
     * Each delegate below is built fresh per call with this view model and run once; none keeps
     * state between calls.
     */
    internal suspend fun openMfaLink(url: String) = MfaNavigateHandler(this, url).invoke()

    internal suspend fun getSettings() = GetSettingsCollector(this).invoke()

    private suspend fun observeSubscription() = SubscriptionCollector(this).invoke()

    private suspend fun observeSubscriptionExpiration() = SubscriptionExpirationInfoCollector(this).invoke()

    private suspend fun observeSubscriptionExpirationValue() = SubscriptionExpirationCollector(this).invoke()

    private suspend fun observeSettingChanges() = SettingsChangesCollector(this).invoke()

    /**
     * Returns as soon as the task is started; the refresh itself runs inside it.
     */
    fun refreshUserState() = launchTask { RefreshUserStateCollector(this@SettingsViewModel).invoke() }

    fun handleOnMFAClicked() = launchTask { MfaClickHandler(this@SettingsViewModel).invoke() }

    /** The update row's action (UpdateActionCollector's mapping of the update state). */
    val updateActionState: StateFlow<Any?>
        get() = updateStateFlow

    /** The update state itself and its manager, read when the update row is clicked. */
    val updateState
        get() = stateFlow
    val updateFlow: ExternalUpdateManager
        get() = inAppUpdateManager as ExternalUpdateManager

    /**
     * A click or a switch of the settings list, or the expiry banner's skip. Storing a switch reloads the list
     * (settings changes flow); the banner's renew is SettingsFragment's (SettingsItemClicked).
     */
    fun setUserEvent(event: SettingsEvent) {
        // The two toggles write with apply(), which changes the in-memory preferences at once and
        // saves to disk in the background.
        when (event) {
            is OnSettingClicked -> SettingsClickHandler(this, 0, event.name).invoke()
            is OnNotificationsToggleClicked ->
                preferencesManager.preferences.edit().putBoolean("IsNotificationsEnabled", event.enabled).apply()
            is OnContributeToImprovementsClicked ->
                preferencesManager.preferences.edit().putBoolean("IsHelpUsImprovedEnabled", event.enabled).apply()
            // The banner's skip: a reminder that is showing (expiring, not yet expired) is stored as skipped.
            is SettingsOpenEvent -> connectivityObserverHolder.skipReminder(_state.value.subscriptionExpiration)
        }
    }
}
