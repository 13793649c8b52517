/*
 * Keeps the TV settings screen state in one MutableStateFlow and fills it from six sources, all
 * started in init: split tunneling info, auto-connect preferences, the help-us-improve flag,
 * installed apps, the excluded apps set and the registration flag. Each source runs in its own
 * viewModelScope coroutine and changes its fields through update, so the values can arrive in any
 * order. The split tunneling, excluded apps and registration flows are passed to
 * SettingsStateCollector with branches 1, 2 and 0. The registration branch then calls back into
 * getUserEmail.
 */
package pridanix.tv.ui.screens.settings

import androidx.lifecycle.viewModelScope
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.domain.usecase.SplitTunnelingInfoUseCase
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.holder.FeatureMapper as SplitTunnelingMapper
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import app.ui.util2.EncryptedPreferences
import app.ui.util2.InstalledAppsRepository

class SettingsTvViewModel(
    val appUseCase: SplitTunnelingInfoUseCase,
    val snapBehavior: androidx.compose.foundation.gestures.snapping.b_2,
    val splitTunnelingMapper: SplitTunnelingMapper,
    val autoConnectSettings: InstalledAppsRepository,
    val contactUsUseCase: ContactUsUseCase,
    val animationSpec: androidx.compose.foundation.gestures.snapping.b_2,
    val userPreferencesManager: UserPreferencesManager,
    val connectionSettings: EncryptedPreferences,
    connectivityObserver: NetworkConnectivityObserver
) : BaseViewModel() {
    /**
     * This is the state shown before any source emits: every category is listed, nothing is
     * enabled, and the email and end date are empty strings.
     */
    val mutableUiState: MutableStateFlow<SettingsTvUiState> = MutableStateFlow(
        SettingsTvUiState(
            isAutoConnectEnabled = false,
            autoConnectNetworkType = AutoConnectNetworkType.ALL_NETWORKS,
            isSplitTunnelingEnabled = false,
            installedApps = emptyList(),
            excludedAppsCount = 0,
            isHelpUsImproveEnabled = false,
            isUserRegistered = false,
            userEmail = "",
            isUserSubscribed = false,
            isLoggedOut = false,
            subscriptionEndDate = "",
            settingCategories = SettingCategory.entries
        )
    )
    val uiStateFlow: StateFlow<SettingsTvUiState> = mutableUiState.asStateFlow()
    /**
     * Passed straight through from the observer; nothing in this class writes it.
     */
    val connectivityState: StateFlow<Boolean> = connectivityObserver.connectedFlow

    /**
     * These calls only launch coroutines, so init returns before any value arrives, and their
     * order does not fix the order of the updates.
     */
    init {
        getSplitTunnelingInfo()
        getAutoConnectInfo()
        getHelpUsImproveInfo()
        getInstalledApps()
        observeExcludedAppsCount()
        observeIsRegistered()
    }

    /**
     * SettingsStateCollector calls this on every true registration value, and each call launches a
     * new read.
     */
    fun getUserEmail() {
        viewModelScope.launch {
            val email = connectionSettings.getUserEmail()
            mutableUiState.update { state -> state.copy(userEmail = email) }
        }
    }

    private fun getSplitTunnelingInfo() {
        viewModelScope.launch {
            // The mapper turns each domain value into a SplitTunnelingState before branch 1 writes
            // the enabled flag and excludedAppsCount.
            appUseCase.getSplitTunnelingInfo().collect(
                SplitTunnelingInfoCollector(
                    SettingsStateCollector(this@SettingsTvViewModel, 1),
                    splitTunnelingMapper
                )
            )
        }
    }

    private fun getAutoConnectInfo() {
        viewModelScope.launch {
            // snapBehavior.preferences is cast to VpnPreferencesManager here and in two other
            // observers.
            val preferences = snapBehavior.preferences as VpnPreferencesManager
            // The enabled flag is read again on each network type emission; this code does not
            // observe it separately.
            preferences.observeAutoConnectNetworkType().collect { networkType ->
                mutableUiState.update { state ->
                    state.copy(
                        isAutoConnectEnabled = preferences.isAutoConnectEnabled(),
                        autoConnectNetworkType = networkType
                    )
                }
            }
        }
    }

    private fun getHelpUsImproveInfo() {
        // A missing key reads as false.
        viewModelScope.launch {
            val preferences = snapBehavior.preferences as VpnPreferencesManager
            // Changes only arrive on writes, so the stored value is read once first.
            preferences.observeSettingsChanges().onStart { emit(preferences.preferences) }
                .map { it.getBoolean("IsHelpUsImprovedEnabled", false) }.collect { enabled ->
                mutableUiState.update { state -> state.copy(isHelpUsImproveEnabled = enabled) }
            }
        }
    }

    private fun getInstalledApps() {
        viewModelScope.launch {
            // The list is read once at start and not observed afterwards.
            val apps = autoConnectSettings.getInstalledApps()
            mutableUiState.update { state -> state.copy(installedApps = apps) }
        }
    }

    private fun observeExcludedAppsCount() {
        viewModelScope.launch {
            (snapBehavior.preferences as VpnPreferencesManager).observeSplitTunnelingExcludedApps().collect(SettingsStateCollector(this@SettingsTvViewModel, 2))
        }
    }

    private fun observeIsRegistered() {
        viewModelScope.launch {
            // Branch 0 also removes AUTO_CONNECT from the categories while the user is
            // unregistered.
            userPreferencesManager.observeIsRegistered().collect(SettingsStateCollector(this@SettingsTvViewModel, 0))
        }
    }
}
