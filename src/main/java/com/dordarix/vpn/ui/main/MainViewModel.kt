package com.dordarix.vpn.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.websockets.ConnectionUpdateCallback
import com.dordarix.vpn.data.repository.DynamicBaseUrlRepository
import com.dordarix.vpn.data.vpn.VpnProfileFactory
import com.dordarix.vpn.data.websockets.WebSocketManager
import com.dordarix.vpn.domain.usecase.auth.UpdateTokenUseCase
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.ui.common.ConnectingState
import com.dordarix.vpn.ui.common.DisconnectedState
import com.dordarix.vpn.ui.common.Error
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import com.dordarix.vpn.ui.common.mainViewModel
import com.dordarix.vpn.ui.util.PauseCountdownTimer
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsSupplier
import com.dordarix.vpn.ui.util.timer
import app.ui.util2.EncryptedPreferences
import app.factory.AppEnvironment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber as AppLog
import app.barcode.AppAdapter
import vpn.data.MapMarker
import server.ServerUseCase
import vpn.data.VpnConnect

/**
 * ViewModel для основного экрана приложения (MainActivity).
 *
 * Управляет основной логикой работы приложения, включая:
 * - проверку состояния пользователя,
 * - управление подключением к VPN,
 * - обработку выбора отметок на карте.
 *
 * @param userUseCase UseCase для получения состояния пользователя.
 * @param subscriptionUseCase UseCase для работы с подписками.
 * @param registrationUseCase UseCase для регистрации пользователя.
 * @param userSession Сессия пользователя.
 * @param authUseCase UseCase для аутентификации и работы с токенами.
 * @param apiGatewayRepository Репозиторий API Gateways.
 * @param serverUseCase UseCase для работы с серверами.
 * @param connectMapper Маппер для преобразования результатов подключения.
 */
class MainViewModel(
    private val registrationUseCase: ContactUsUseCase,
    private val subscriptionUseCase: ContactUsUseCase,
    val webSocketManager: WebSocketManager,
    private val userUseCase: ContactUsUseCase,
    private val authUseCase: UpdateTokenUseCase,
    val userPreferencesManager: UserPreferencesManager,
    val sessionSettings: EncryptedPreferences,
    val connectionPreferencesManager: ConnectionPreferencesManager,
    val apiClient: AppEnvironment,
    val vpnRepository: DynamicBaseUrlRepository,
    private val serverUseCase: ServerUseCase,
    private val connectMapper: AppAdapter,
    val preferencesManager: VpnPreferencesManager,
    val vpnManager: VpnProfileFactory,
    connectivityObserver: NetworkConnectivityObserver,
) : ViewModel(), ConnectionUpdateCallback {

    /**
     * No replay: an event emitted while nothing collects is dropped.
     */
    private val uiEvents = MutableSharedFlow<Any>()

    private var updateRequests = MutableSharedFlow<Unit>()

    val isRegistered = MutableStateFlow(false)

    val isSubscribed = MutableStateFlow(false)

    val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    val mutableVpnUiState = MutableStateFlow<Any>(DisconnectedState.INSTANCE)
    val vpnUiState = mutableVpnUiState.asStateFlow()

    val mutableSubscribed = MutableStateFlow(false)
    val subscribed = mutableSubscribed.asStateFlow()
    /**
     * There is no replay or buffer. A request emitted with no collector is dropped, and emit
     * suspends until every collector has taken it.
     */
    val connectRequests = MutableSharedFlow<VpnConnect>()
    val connectRequestsFlow = connectRequests.asSharedFlow()
    val updateRequestsFlow = updateRequests.asSharedFlow()
    val mutableAutoConnect = MutableStateFlow(false)

    /**
     * True only while auto-connect is on and the network is connected.
     */
    val shouldConnect: kotlinx.coroutines.flow.Flow<Boolean> =
        kotlinx.coroutines.flow.combine(
            mutableAutoConnect,
            connectivityObserver.connectedFlow,
        ) { autoConnect, isConnected -> autoConnect && isConnected }.distinctUntilChanged()

    var connectJob: Job? = null

    /** Navigation requests for MainActivity. Nothing emits them yet: their source is unknown. */
    val navigationEvents = MutableSharedFlow<NavigationEvent>()

    /** A navigation request kept until MainActivity handles it (null: none). Nothing sets it yet. */
    val pendingNavigationEvent = MutableStateFlow<NavigationEvent?>(null)

    /** The VPN settings, re-emitted on every change of the settings preferences. */
    val settings = preferencesManager.observeSettingsChanges()

    /** The remote app configuration (update / message). Its source is unknown: nothing emits yet. */
    val appConfig = MutableSharedFlow<AppConfig>()

    /** Sections for MainActivity. Their source is unknown: nothing emits yet. */
    val sections = MutableSharedFlow<List<Any>>()

    /** The account web socket, stopped while MainActivity is not visible. */
    val monitor: WebSocketManager
        get() = webSocketManager

    init {
        // Registers this model as the socket callback and as the shared instance. onCleared undoes
        // both so neither outlives the model.
        webSocketManager.connectionCallback = this
        viewModelScope.launch {
            registrationUseCase.contactRepository.userPreferencesManager.observeIsRegistered().collect {
                isRegistered.value = it
                // A signed-in session refreshes its token when it expires (the timer below).
                if (it) scheduleTokenUpdate(this@MainViewModel)
            }
        }
        viewModelScope.launch {
            subscriptionUseCase.contactRepository.getMyState().catch { e -> AppLog.e(e, "subscription state") }.collect()
        }
        mainViewModel = this
    }

    override fun onCleared() {
        webSocketManager.connectionCallback = null
        mainViewModel = null
        // Stops the shared timer, which would otherwise call updateToken on a cleared model.
        timer?.cancel()
        timer = null
    }

    fun handleOnConnectClicked() {
        // Cancels any connect still running, so repeated clicks leave a single job.
        connectJob?.cancel()
        connectJob = null
        val mode = preferencesManager.preferences.getBoolean("IsCountry", false)
        val markerJson = userPreferencesManager.preferences.getString("MapMarker", null)
        var markerObj: MapMarker? = null
        if (markerJson != null) {
            // Unparseable marker JSON is ignored, and connect then runs with a null marker.
            try {
                markerObj = userPreferencesManager.gson.fromJson(markerJson, MapMarker::class.java)
            } catch (e: Exception) {
            }
        }
        handleOnConnectClicked(mode, markerObj)
    }

    /**
     * Проверка состояния пользователя.
     */
    fun checkUserState() {
        viewModelScope.launch {
            // onCompletion also runs after a caught error, so subscription observation starts once
            // user state ends, whether it succeeded or failed; it never starts if this flow never
            // completes.
            userUseCase.contactRepository.getMyState()
                .catch { e ->
                    AppLog.tag("MainViewModel")
                    AppLog.d("checkUserState: ${e.message}")
                }
                .onCompletion { observeIsSubscribed() }
                .collect()
        }
    }

    /**
     * Обработка нажатия кнопки подключения.
     *
     * @param isCountry Флаг, указывающий, была ли выбрана страна (true) или город (false).
     * @param mapMarker Данные выбранной отметки на карте.
     */
    fun handleOnConnectClicked(isCountry: Boolean, mapMarker: MapMarker?) {
        // ConnectingState is emitted before connecting starts. On failure, Error is emitted and
        // the flow ends with no mapped result.
        connectJob = viewModelScope.launch {
            // For a country, the city code is null and the country code is sent; for a city, the
            // reverse. A missing marker becomes empty strings and an empty server list.
            serverUseCase.connect(
                if (isCountry) null else mapMarker?.id ?: "",
                if (isCountry) mapMarker?.countryCode ?: "" else null,
                mapMarker?.city ?: "",
                mapMarker?.apiGateways ?: emptyList()
            )
                .onStart { mutableVpnUiState.emit(ConnectingState.INSTANCE) }
                .catch { e ->
                    mutableVpnUiState.emit(Error(e))
                    AppLog.tag("MainViewModel")
                    AppLog.e(e, "Error in handleOnConnectClicked")
                }
                .map { connectMapper.map(it) }
                .collect(CountrySelectionCollector(this@MainViewModel))
        }
    }

    /**
     * Наблюдатель за статусом регистрации пользователя.
     */
    fun observeIsRegistered() {
        viewModelScope.launch {
            // On any error the session is cleared and isRegistered keeps its last value.
            registrationUseCase.contactRepository.userPreferencesManager.observeIsRegistered()
                .catch { sessionSettings.sharedPreferences.edit().clear().apply() }
                .collect { isRegistered.value = it }
        }
    }

    /**
     * Наблюдатель за статусом подписки пользователя.
     */
    private fun observeIsSubscribed() {
        // Each call launches another collector, and checkUserState and updateToken both call it.
        viewModelScope.launch {
            subscriptionUseCase.contactRepository.userPreferencesManager.observeSubscription()
                .catch { e ->
                    AppLog.tag("MainViewModel")
                    // Errors are only reported; isSubscribed keeps its last value.
                    AppLog.e(e)
                }
                .collect { isSubscribed.value = it }
        }
    }

    /**
     * Обработка запроса на обновление подключения.
     */
    override fun requireConnectionUpdate() {
        viewModelScope.launch {
            // With no replay or buffer, emit waits until current subscribers take the value, so
            // the gateway update starts after that.
            updateRequests.emit(Unit)
            updateApiGateways()
        }
    }

    /**
     * Проверка, можно ли устанавливать подключение.
     *
     * @param arePermissionsGranted Поток флага, указывающего, предоставлены ли все разрешения.
     * @param libServiceBinded Поток флага, указывающего, связан ли VPN сервис.
     * @return Поток: true, если можно устанавливать подключение, иначе false.
     */
    private fun shouldConnect(
        arePermissionsGranted: Flow<Boolean>,
        libServiceBinded: Flow<Boolean>
    ): Flow<Boolean> =
        combine(arePermissionsGranted, libServiceBinded) { granted, binded -> granted && binded }

    /**
     * Обновление списка API Gateways.
     */
    fun updateApiGateways() {
        viewModelScope.launch {
            try {
                // Failures are logged here and not rethrown.
                vpnRepository.getAndSaveDynamicBaseUrl(false)
            } catch (e: Exception) {
                AppLog.tag("MainViewModel")
                AppLog.e(e, "Exception in updateApiGateways")
            }
        }
    }

    /**
     * Обновление токена аутентификации.
     */
    fun updateToken() {
        // Unregistered users skip the token refresh entirely.
        if (!userPreferencesManager.isRegistered()) return
        viewModelScope.launch {
            try {
                authUseCase()
                    // The refreshed token gets its own timer.
                    ?.let { scheduleTokenUpdate(this@MainViewModel) }
            } finally {
                // Runs even if the token refresh throws; that exception is not caught here.
                observeIsSubscribed()
            }
        }
    }

    companion object {
        fun scheduleTokenUpdate(viewModel: MainViewModel) {
            val tokenInfo = viewModel.sessionSettings.accessTokenData()
            // The stored expiry is the token's exp claim in seconds (AccessTokenManager reads it
            // so too); currentTimeMillis needs milliseconds.
            val token = tokenInfo.accessTokenExpiresAtMills * 1000L
            val onTick: (Long) -> Unit = {}
            val finishListener = AlertsSupplier(8, viewModel) as () -> Unit
            // The previous timer is cancelled first so only one countdown can fire updateToken.
            timer?.cancel()
            val millis = token - System.currentTimeMillis()
            // An expiry 60 s ahead gives a 60000 ms countdown. Zero or a negative value means the
            // token is already due, and it refreshes at once with no timer.
            if (millis > 0) {
                timer =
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

/** Closes the account web socket (MainActivity.onStop). */
fun WebSocketManager.stop() = disconnect()
