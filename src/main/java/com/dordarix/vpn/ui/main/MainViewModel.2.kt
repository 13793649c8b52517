/*
 * Holds the main screen's shared state and starts work that spans the app. It exposes loading, VPN
 * UI and subscription state as read-only StateFlows, and connect and update requests as
 * SharedFlows that collectors emit into directly. On creation it registers itself as the web
 * socket callback and as the global mainViewModel, and launches the registration and subscription
 * use cases. onCleared undoes these links and cancels the shared token timer. Connection attempts
 * and token refreshes run in viewModelScope.
 */
package com.dordarix.vpn.ui.main

import androidx.lifecycle.viewModelScope
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.repository.DynamicBaseUrlRepository
import com.dordarix.vpn.data.vpn.VpnProfileFactory
import com.dordarix.vpn.data.websockets.WebSocketManager
import com.dordarix.vpn.domain.usecase.auth.UpdateTokenUseCase
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.ui.common.DisconnectedState
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import com.dordarix.vpn.ui.common.mainViewModel
import com.dordarix.vpn.ui.util.AppUtils
import com.dordarix.vpn.ui.util.PauseCountdownTimer
import app.ui.util2.EncryptedPreferences
import app.ui.util2.TaggedHolder
import app.factory.AppEnvironment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.barcode.AppAdapter
import model.MapMarker
import model.VpnConnect

class MainViewModel(
    val registrationUseCase: ContactUsUseCase,
    val subscriptionUseCase: ContactUsUseCase,
    val webSocketManager: WebSocketManager,
    val serverUseCase: ContactUsUseCase,
    val authUseCase: UpdateTokenUseCase,
    val userPreferencesManager: UserPreferencesManager,
    val sessionSettings: EncryptedPreferences,
    val connectionPreferencesManager: ConnectionPreferencesManager,
    val apiClient: AppEnvironment,
    val vpnRepository: DynamicBaseUrlRepository,
    val appConfig: TaggedHolder,
    val connectMapper: AppAdapter,
    val preferencesManager: VpnPreferencesManager,
    val vpnManager: VpnProfileFactory,
    connectivityObserver: NetworkConnectivityObserver,
) : BaseViewModel() {
    val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    val mutableVpnUiState = MutableStateFlow<Any>(DisconnectedState)
    val vpnUiState = mutableVpnUiState.asStateFlow()

    val mutableSubscribed = MutableStateFlow(false)
    val subscribed = mutableSubscribed.asStateFlow()
    /**
     * Created with no replay, so a request emitted while nothing is collecting is not kept for
     * later collectors.
     */
    val connectRequests = MutableSharedFlow<VpnConnect>()
    val connectRequestsFlow = connectRequests.asSharedFlow()
    val updateRequests = MutableSharedFlow<Unit>()
    val updateRequestsFlow = updateRequests.asSharedFlow()
    val mutableAutoConnect = MutableStateFlow(false)

    /**
     * combine emits true only while auto-connect is on and the network reports connected; for
     * example, true and false gives false.
     */
    val shouldConnect: kotlinx.coroutines.flow.Flow<Boolean> =
        kotlinx.coroutines.flow.h_2.k(
            kotlinx.coroutines.flow.combine(
                mutableAutoConnect,
                connectivityObserver.connectedFlow,
            ) { autoConnect, isConnected -> autoConnect && isConnected },
        )

    var connectJob: Job? = null

    init {
        webSocketManager.connectionCallback = this
        viewModelScope.launch {
            registrationUseCase()
        }
        viewModelScope.launch {
            subscriptionUseCase()
        }
        // Stored in the shared mainViewModel property; onCleared sets it back to null.
        mainViewModel = this
    }

    override fun onCleared() {
        webSocketManager.connectionCallback = null
        mainViewModel = null
        AppUtils.timer?.cancel()
        AppUtils.timer = null
    }

    fun handleOnConnectClicked() {
        // Cancels any attempt still running, so at most one connect job started here is active at
        // a time.
        connectJob?.cancel()
        connectJob = null
        val mode = preferencesManager.preferences.getBoolean("IsCountry", false)
        val markerJson = userPreferencesManager.preferences.getString("MapMarker", null)
        var markerObj: MapMarker? = null
        // A missing or unreadable MapMarker value leaves markerObj null, because parse errors are
        // swallowed.
        if (markerJson != null) {
            try {
                markerObj = userPreferencesManager.gson.fromJson(markerJson, MapMarker::class.java)
            } catch (e: Exception) {
            }
        }
        connectJob =
            viewModelScope.launch {
                connect(mode, markerObj)
            }
    }

    fun updateApiGateways() {
        viewModelScope.launch {
            pollGateways()
        }
    }

    fun requireConnectionUpdate() {
        viewModelScope.launch {
            setMidConnect()
        }
    }

    fun updateToken() {
        // Does nothing for an unregistered user, so no refresh job is launched.
        if (!userPreferencesManager.isRegistered()) return
        viewModelScope.launch {
            bindTokenToDevice()
        }
    }

    companion object {
        /**
         * Schedules the next token refresh at the stored expiry. expiresAt is multiplied by 1000
         * to give milliseconds: for example, expiresAt 1700 becomes 1700000, and with the clock at
         * 1640000 that leaves a 60000 ms countdown. Any earlier timer is cancelled first, so only
         * one is pending, and an expiry already reached triggers the refresh at once.
         */
        fun scheduleTokenUpdate(viewModel: MainViewModel) {
            val tokenInfo = viewModel.sessionSettings.getTokenInfo()
            val token = tokenInfo.expiresAt * 1000L
            val onTick: (Long) -> Unit = {}
            val finishListener: () -> Unit = { viewModel.updateToken() }
            AppUtils.timer?.cancel()
            val millis = token - System.currentTimeMillis()
            if (millis > 0) {
                AppUtils.timer =
                    PauseCountdownTimer(
                        millis,
                        onTick,
                        finishListener,
                    ).start()
            } else {
                viewModel.updateToken()
            }
        }
    }
}
