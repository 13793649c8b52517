package com.dordarix.vpn.ui.features.settings.autoconnect

import androidx.compose.foundation.gestures.snapping.b_2
import androidx.lifecycle.viewModelScope
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AutoConnectViewModel(
    private val appContainer: b_2,
    private val preferencesManager: UserPreferencesManager
) : BaseViewModel() {

    /**
     * Starts as ALL_NETWORKS, which is what the screen shows until the stored choice has been
     * read.
     */
    private val _networkType = MutableStateFlow<AutoConnectNetworkType>(AutoConnectNetworkType.ALL_NETWORKS)
    val networkType = _networkType.asStateFlow()

    private val _isAutoSelectEnabled = MutableStateFlow(false)
    val isAutoSelectEnabled = _isAutoSelectEnabled.asStateFlow()

    private val _autoConnectLocationCode = MutableStateFlow<String?>(null)
    val autoConnectLocationCode = _autoConnectLocationCode.asStateFlow()

    init {
        // The two loads run as separate coroutines, so either one may finish first.
        launchTask { checkIsAutoSelectEnabled() }
        viewModelScope.launch {
            getSelectedAutoConnectNetworkType()
        }
    }
}
