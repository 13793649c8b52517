/*
 * Holds the auto-connect settings as state flows and exposes them read-only, except cityCodeState,
 * which stays public so the fragment can set it. On creation it loads the stored auto-connect flag
 * and network type. handleUserEvent then acts on each screen event. A toggle or network-type
 * choice is saved first and then mirrored in its flow, the servers event navigates, and back emits
 * a UI event. Preference access casts appContainer.t to VpnPreferencesManager, so that value must
 * have that type or the cast throws ClassCastException.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect

import androidx.compose.foundation.gestures.snapping.b_2
import androidx.lifecycle.viewModelScope
import app.ids.NavigationIds
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.ServerInfo

open class AutoConnectViewModel
constructor(
    private val appContainer: b_2,
    val preferencesManager: UserPreferencesManager
) : BaseViewModel() {
    // Starts as false, so the toggle shows off until the stored flag loads.
    private val autoSelectState = MutableStateFlow(false)
    val cityCodeState = MutableStateFlow<ServerInfo?>(null)

    // ALL_NETWORKS is shown until the stored network type replaces it.
    private val networkTypeState = MutableStateFlow(AutoConnectNetworkType.ALL_NETWORKS)
    val networkType: StateFlow<AutoConnectNetworkType> = networkTypeState.asStateFlow()
    val autoSelect: StateFlow<Boolean> = autoSelectState.asStateFlow()
    val cityCode: StateFlow<ServerInfo?> = cityCodeState.asStateFlow()

    init {
        // Both stored values load once per view model, while the city is reloaded by the fragment
        // on each resume.
        launchTask { checkIsAutoSelectEnabled() }
        viewModelScope.launch {
            getSelectedAutoConnectNetworkType()
        }
    }

    fun handleUserEvent(event: AutoConnectEvent) {
        when (event) {
            is AutoConnectToggleEvent -> handleOnAutoConnectClicked(event.isEnabled)
            is OnOptionSelected -> handleOnNetworkTypeClicked(event.autoConnectNetworkType)
            is OnServersClicked -> navigate(NavigationIds.action_autoConnectFragment_to_serversFragment)
            is OnBackClicked -> emitUiEvent()
        }
    }

    // Copies the persisted auto-connect flag into autoSelectState, and the screen's toggle reads
    // it from there.
    fun checkIsAutoSelectEnabled() {
        launchTask {
            val isEnabled = (appContainer.t as VpnPreferencesManager).isAutoConnectEnabled()
            autoSelectState.value = isEnabled
        }
    }

    fun getSelectedAutoConnectNetworkType() {
        launchTask {
            launchTask { networkTypeState.value = (appContainer.t as VpnPreferencesManager).getAutoConnectNetworkType() }
        }
    }

    fun handleOnAutoConnectClicked(isEnabled: Boolean) {
        launchTask {
            (appContainer.t as VpnPreferencesManager).preferences.edit().putBoolean("IS_AUTO_CONNECT_ENABLED", isEnabled).apply()
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so this flow value matches later reads.
            autoSelectState.value = isEnabled
        }
    }
    fun handleOnNetworkTypeClicked(autoConnectNetworkType: AutoConnectNetworkType) {
        launchTask {
            // The state changes only after appContainer.p returns, so if that call throws, the
            // shown choice stays unchanged.
            appContainer.p(autoConnectNetworkType)
            networkTypeState.value = autoConnectNetworkType
        }
    }
}
