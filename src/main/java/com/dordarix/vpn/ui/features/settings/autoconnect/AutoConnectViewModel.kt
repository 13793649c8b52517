package com.dordarix.vpn.ui.features.settings.autoconnect

import androidx.compose.foundation.gestures.snapping.b_2
import androidx.compose.ui.autofill.n_2
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import extensions.launchTask
import extensions.navigate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.ServerInfo
import resources.R

open class AutoConnectViewModel
constructor(
    private val autoSelectState: MutableStateFlow<Boolean>,
    val cityCodeState: MutableStateFlow<ServerInfo?>,
    private val networkTypeState: MutableStateFlow<AutoConnectNetworkType>,
    val networkType: StateFlow<AutoConnectNetworkType>,
    val autoSelect: StateFlow<Boolean>,
    val cityCode: StateFlow<ServerInfo?>,
    private val appContainer: b_2,
    val preferencesManager: UserPreferencesManager
) : BaseViewModel() {
    fun handleUserEvent(event: AutoConnectEvent) {
        when (event) {
            is AutoConnectToggleEvent -> handleOnAutoConnectClicked(event.isEnabled)
            is OnOptionSelected -> handleOnNetworkTypeClicked(event.autoConnectNetworkType)
            is SplitTunnelingServiceConnection -> navigate(R.id.action_autoConnectFragment_to_serversFragment)
            is AddEmailState -> emitUiEvent()
        }
    }

    fun checkIsAutoSelectEnabled() {
        launchTask {
            // appContainer.t must be a VpnPreferencesManager, or this cast throws inside the
            // launched task.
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
        // The switch state changes only after the preferences call returns, so it follows the
        // value handed on.
        launchTask {
            n_2.u((appContainer.t as VpnPreferencesManager).preferences, "IS_AUTO_CONNECT_ENABLED", isEnabled)
            autoSelectState.value = isEnabled
        }
    }
    fun handleOnNetworkTypeClicked(autoConnectNetworkType: AutoConnectNetworkType) {
        launchTask {
            // This uses the same order: the appContainer call finishes before the shown option
            // changes.
            appContainer.p(autoConnectNetworkType)
            networkTypeState.value = autoConnectNetworkType
        }
    }
}
