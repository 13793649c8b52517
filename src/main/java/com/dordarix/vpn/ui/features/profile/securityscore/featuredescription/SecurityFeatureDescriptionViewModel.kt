/*
 * Holds the state for one security feature's description screen, chosen by the SecurityScoreName
 * taken from saved state. updateFeatureState runs once at construction and again on every emission
 * of securityScoreUseCase.observe(). Each run writes featureEnabled, and sometimes extraText, into
 * uiStateFlow from the source that feature relies on. For CONNECT_TO_VPN only,
 * onConnectionStateChanged sets both the base uiState and featureEnabled. The Boolean and
 * VpnConnect event flows are exposed read-only as events3 and connectEvents.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsSupplier
import androidx.lifecycle.SavedStateHandle
import app.ui.map.BaseUiStateLoaded
import app.ui.map.BaseViewModel
import app.ui.map.LoadingState
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.vpn.VpnProfileFactory
import com.dordarix.vpn.domain.model.SecurityScoreName
import com.dordarix.vpn.domain.usecase.security_score.SecurityScoreUseCase
import com.dordarix.vpn.ui.features.profile.securityscore.observe
import com.dordarix.vpn.ui.model.ConnectionState
import vpn.data.VpnConnect
import dispatch.DispatcherProvider
import app.factory.AppEnvironment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.barcode.AppAdapter
import app.ui.util2.EncryptedPreferences
import app.ui.util2.TaggedHolder

class SecurityFeatureDescriptionViewModel(
    val preferencesManager: VpnPreferencesManager,
    val scrollSnapper: androidx.compose.foundation.gestures.snapping.b_2,
    val repository: TaggedHolder,
    val domainMapper: AppAdapter,
    val vpnManager: VpnProfileFactory,
    val profileStore: EncryptedPreferences,
    val settingsRepository: AppEnvironment,
    internal val savedStateHandle: SavedStateHandle,
    val securityScoreUseCase: SecurityScoreUseCase,
    val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * Lazy, so the key is read on first use. Because init uses it at once, a missing
     * "SecurityScoreName" throws during construction (AlertsSupplier kind 2 casts it to String). The argument is the
     * feature's name (SecurityScoreFragment passes it.name), matched ignoring case; no match gives
     * CONNECT_TO_VPN.
     */
    @Suppress("UNCHECKED_CAST")
    private val securityScoreName: SecurityScoreName by lazy(AlertsSupplier(2, this) as () -> SecurityScoreName)

    /**
     * Writes go through update, which applies each copy atomically. This keeps a field set by one
     * caller, such as extraText, from being lost to a concurrent copy made by another.
     */
    val uiStateFlow = MutableStateFlow(SecurityFeatureUiState())
    val featureState: StateFlow<SecurityFeatureUiState> = uiStateFlow.asStateFlow()

    /**
     * Without replay, a collector that subscribes after an emission does not receive that
     * value.
     */
    val eventFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val events3: SharedFlow<Boolean> = eventFlow.asSharedFlow()

    /**
     * One pending value can wait in the buffer, so emit does not suspend for a slow collector. A
     * second pending value would suspend. As with eventFlow, there is no replay.
     */
    val connectEventFlow = MutableSharedFlow<VpnConnect>(extraBufferCapacity = 1)
    val connectEvents: SharedFlow<VpnConnect> = connectEventFlow.asSharedFlow()

    init {
        updateFeatureState()
        observeSecurityFeatures()
    }

    private fun observeSecurityFeatures() {
        // collect does not return while the flow stays active, so it runs in its own task and does
        // not block init.
        launchTask {
            securityScoreUseCase.observe().collect {
                updateFeatureState()
            }
        }
    }

    private fun getAutoConnectInfo() {
        launchTask {
            // The network type, whether auto-connect is on (featureEnabled) and whether its
            // monitoring service runs.
            AutoConnectInfoLoader(this@SecurityFeatureDescriptionViewModel)()
        }
    }

    fun updateFeatureState() {
        // This branches on ordinal, not on named enum values, so reordering SecurityScoreName's
        // values changes which branch each feature takes. Branch 0 leaves uiStateFlow unchanged.
        when (securityScoreName.ordinal) {
            0 -> {}
            // Loads the auto-connect state in a coroutine (AutoConnectInfoLoader).
            1 -> getAutoConnectInfo()
            2 -> {
                val isActive = preferencesManager.isDarkWebMonitorActive()
                uiStateFlow.update {
                    it.copy(featureEnabled = isActive)
                }
            }
            3 -> {
                val isActive = preferencesManager.isMFAActive()
                uiStateFlow.update {
                    it.copy(featureEnabled = isActive)
                }
            }
            // This is set to false on every refresh and never read from any setting, so the card
            // for this feature always shows the false state.
            4 -> {
                uiStateFlow.update {
                    it.copy(featureEnabled = false)
                }
            }
            5 -> {
                // This is re-read on each refresh, so it reflects the permission at the time of
                // the latest use-case emission.
                val canPost = settingsRepository.canPostNotifications()
                uiStateFlow.update {
                    it.copy(featureEnabled = canPost)
                }
            }
            6 -> {
                // Read from the preferences under "IsSecureMoreDevicesActive", defaulting to false
                // when the key is absent.
                val isActive = preferencesManager.preferences.getBoolean("IsSecureMoreDevicesActive", false)
                // The email goes into extraText. The content appends it to the body and passes it
                // to the card, using an empty string when it is null.
                val profileId = profileStore.getUserEmail()
                uiStateFlow.update {
                    it.copy(featureEnabled = isActive, extraText = profileId)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * This has no effect for other features. CONNECTING shows the base loading state and every
     * other state shows loaded, while only CONNECTED marks the feature enabled. For example,
     * DISCONNECTED gives loaded with featureEnabled false.
     */
    fun onConnectionStateChanged(connectionState: ConnectionState) {
        if (securityScoreName == SecurityScoreName.CONNECT_TO_VPN) {
            uiState.update {
                if (connectionState == ConnectionState.CONNECTING) LoadingState else BaseUiStateLoaded
            }
            uiStateFlow.update {
                it.copy(featureEnabled = connectionState == ConnectionState.CONNECTED)
            }
        }
    }
}
