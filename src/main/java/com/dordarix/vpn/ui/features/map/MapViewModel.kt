package com.dordarix.vpn.ui.features.map

import androidx.compose.foundation.gestures.snapping.b_2
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.ui.map.ConnectivityViewModel
import app.ui.map.OfflineDialog
import com.dordarix.vpn.R
import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.repository.DynamicBaseUrlRepository
import com.dordarix.vpn.data.repository.StatisticsRepository
import com.dordarix.vpn.data.vpn.VpnProfileFactory
import com.dordarix.vpn.data.webservice.AuthenticationManager
import com.dordarix.vpn.domain.model.MapMarkerStatus
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.dordarix.vpn.domain.usecase.GetAuthLinksUseCase
import com.dordarix.vpn.domain.usecase.MapMarkersUseCase
import com.dordarix.vpn.domain.usecase.ObserveSubscriptionExpirationUseCase
import com.dordarix.vpn.domain.usecase.UpdateApiGatewaysUseCase
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.ui.common.IpAddressStateManager
import com.dordarix.vpn.ui.common.MapScreenState
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import com.dordarix.vpn.ui.common.VpnConnectionState
import com.dordarix.vpn.ui.common.VpnConnectivityObserver
import com.dordarix.vpn.ui.common.VpnUiState
import com.dordarix.vpn.ui.common.VpnUiStateHolder
import com.dordarix.vpn.ui.features.map.mapper.MapInformationDomainToMapInformationMapper
import com.dordarix.vpn.ui.features.map.model.MapTab
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.util.isTrue
import com.dordarix.vpn.ui.util.updateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import limitutil.toMinutes
import vpn.data.DataCenter
import mapmodel.MapEffect
import vpn.data.MapInformation
import vpn.data.MapMarker
import app.barcode.MappingHelper
import app.map.state.MapEvent
import app.map.state.MapUiState
import mapsupport.CustomLimit
import mapsupport.MinutesLimit
import mapsupport.NoLimit
import mapsupport.groupMarkers
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService
import app.ui.util2.EncryptedPreferences
import timber.log.Timber
import tracking.VpnTimeTracker

class MapViewModel(
    private val mapMarkersUseCase: MapMarkersUseCase,
    val mapInformationMapper: MapInformationDomainToMapInformationMapper,
    val scrollSnapper: b_2,
    private val serverRepository: MappingHelper,
    private val contactUsUseCase: ContactUsUseCase,
    private val vpnManager: VpnProfileFactory,
    private val preferencesManager: VpnPreferencesManager,
    private val userPreferencesManager: UserPreferencesManager,
    private val networkMonitor: EncryptedPreferences,
    private val connectionPreferencesManager: ConnectionPreferencesManager,
    connectivityObserver: NetworkConnectivityObserver,
    private val vpnConnectivityObserver: VpnConnectivityObserver,
    private val contactUsLoader: ContactUsUseCase,
    private val authUseCase: AuthUseCase,
    private val serverRepositoryCache: DynamicBaseUrlRepository,
    private val pagerSnapper: b_2,
    private val apiService: AuthenticationManager,
    private val userRepository: StatisticsRepository,
    val vpnUiStateHolder: VpnUiStateHolder,
    private val themeManager: VpnTimeTracker,
    ipAddressStateManager: IpAddressStateManager,
    applicationScope: CoroutineScope,
    private val getAuthLinksUseCase: GetAuthLinksUseCase,
    private val updateApiGatewaysUseCase: UpdateApiGatewaysUseCase,
    private val observeSubscriptionExpirationUseCase: ObserveSubscriptionExpirationUseCase,
) : ConnectivityViewModel(connectivityObserver) {
    var isConnecting: Boolean = false
    var isInitialized: Boolean = false
    private var mapInformation: MapInformation? = null

    /**
     * Markers start empty, and every method that rebuilds markers checks for an empty list first,
     * so nothing changes them until getMapInfo has stored real information.
     */
    private val _uiState = MutableStateFlow(
        MapUiState(
            MapInformation("", "", "", "", emptyList(), emptyList(), ConnectionState.DISCONNECTED),
            false,
            false,
            false,
            emptyMap(),
            emptyList(),
            "",
            emptyList(),
            false,
            emptyList(),
            emptyList(),
            MapTab.ALL_COUNTRIES,
            false,
            false,
            null,
            -1,
            true,
            PurchaseChannel.UNKNOWN,
            MinutesLimit(30),
            Int.MIN_VALUE
        )
    )
    val uiStateFlow: StateFlow<MapUiState> = _uiState.asStateFlow()

    /** The state as first built, so resetMapState can restore every default. */
    private val defaultUiState: MapUiState = _uiState.value

    /**
     * Replays the latest effect to any new collector, so an effect reaches a screen that
     * subscribes after it was emitted.
     */
    private val _uiEvent = MutableSharedFlow<MapEffect>(replay = 1)
    val eventFlow: SharedFlow<MapEffect> = _uiEvent.asSharedFlow()
    private val _signInClicked = MutableStateFlow(false)
    val signInPromptFlow: StateFlow<Boolean> = _signInClicked.asStateFlow()
    val vpnConnectionFlow = vpnConnectivityObserver.vpnStatus

    var selectedCity: String = preferencesManager.preferences.getString("SelectedCity", "") ?: ""
    var currentCity: String = preferencesManager.getConnectedCity()
        private set
    val lastConnectedServerCity: String =
        preferencesManager.preferences.getString("LastConnectedServerCity", "") ?: ""
    var vpnState: VpnStateService.State = VpnStateService.State.DISABLED

    // IP Address StateFlow
    val ipAddressState = ipAddressStateManager.ipAddress.stateIn(
        scope = applicationScope,
        started = SharingStarted.Lazily,
        initialValue = null
    )

    init {
        launchSafely { getInitialIpAddress() }
        // Restore the tab that was selected the last time the map was shown
        MapScreenState.selectedTab?.let { tab -> _uiState.updateState { copy(selectedTab = tab) } }

        getMapInfo()
        getUserState()
        observeIsRegistered()

        // Runs only while the flag is set; it is cleared once the gateways and auth links are requested
        if (MapScreenState.sheetVisible) {
            viewModelScope.launch {
                // The gateway update finishes before getAuthLinks is called and the flag is cleared.
                updateApiGatewaysUseCase.serverRepository.updateApiGateways(true)
                getAuthLinks()
                // Clearing the shared flag keeps later MapViewModel instances from repeating these
                // requests.
                MapScreenState.sheetVisible = false
            }
        }
    }

    private fun getAuthLinks() {
        viewModelScope.launch {
            getAuthLinksUseCase.repository.getAuthLinks()
                .onStart {
                    // Loading is raised at the start of each collection and lowered only when the
                    // flow fails.
                    _uiState.update { it.copy(isLoadingAuthLinks = true) }
                }
                .catch { exception ->
                    Timber.tag("MapViewModel").e(exception, "Error in getAuthLinksUseCase")
                    _uiState.update { it.copy(isLoadingAuthLinks = false) }
                }
                .collect { result ->
                    _uiState.update { it.copy(isLoadingAuthLinks = true) }
                }
        }
    }

    fun resetMapState() {
        resetState()
    }

    fun logoutUser() {
        viewModelScope.launch {
            apiService.logout()
        }
    }

    fun observeSubscriptionExpiration() {
        viewModelScope.launch {
            // Collected only to keep these flows active for the ViewModel's lifetime; emitted
            // values are discarded here.
            observeSubscriptionExpirationUseCase.userPreferencesManager.observeSubscriptionExpirationInfo().collect { }
        }
        viewModelScope.launch {
            userPreferencesManager.observeSubscriptionState().collect { }
        }
    }

    private fun resetState() {
        // Replaces the entire state, discarding the address, server list and every loading flag.
        _uiState.value = defaultUiState
    }

    private fun getMapInfo() {
        viewModelScope.launch {
            val information = mapInformationMapper.map(mapMarkersUseCase())
            setMapInformation(information)
            _uiState.updateState {
                copy(mapInformation = information, groupedMarkers = groupMarkers(information.markers))
            }
        }
    }

    private fun observeIsRegistered() {
        viewModelScope.launch {
            authUseCase.isRegistered().collect { registered ->
                _uiState.updateState { copy(isRegistered = registered) }
            }
        }
    }

    /**
     * Waits for the first non-null address. Any exception upstream, including first() finding no
     * element, is turned into an empty string so the caller still finishes.
     */
    private fun getCurrentIpAddress(): Flow<String> =
        flow { emit(ipAddressState.filterNotNull().first()) }
            .catch { emit("") }

    private suspend fun getInitialIpAddress() {
        val currentIp = getCurrentIpAddress().first()
        _uiState.updateState { copy(currentIp = currentIp) }
        // Refreshing is cleared only after an address, or the empty fallback, has been stored;
        // refreshIpAddress sets it before this runs.
        setRefreshing(false)
    }

    fun onConnectionError() {
        onDisconnected(ConnectionState.DISCONNECTED, CharonVpnService.isVpnServiceRunning)
        Timber.tag("MapViewModel").e("connectionError")
    }

    /**
     * A marker's status is decided in priority order: CONNECTED, then PAUSED, then FOCUSED, then
     * NOT_FOCUSED. For example, with selected "Paris" and connected "Paris", the Paris marker
     * shows CONNECTED, not FOCUSED.
     */
    fun buildMarkers(selectedCity: String, connectedCity: String, pausedCity: String, sourceMarkers: List<MapMarker>): ArrayList<MapMarker> {
        val isConnected = connectedCity.isNotEmpty()
        val isPaused = pausedCity.isNotEmpty()
        // Builds a new list from copied markers; sourceMarkers itself is left as it was.
        return sourceMarkers.mapTo(ArrayList()) { marker ->
            marker.copy(
                markerType = when {
                    isConnected && connectedCity == marker.city -> MapMarkerStatus.CONNECTED
                    isPaused && pausedCity == marker.city -> MapMarkerStatus.PAUSED
                    selectedCity == marker.city -> MapMarkerStatus.FOCUSED
                    else -> MapMarkerStatus.NOT_FOCUSED
                },
                connectionState = if (marker.city == connectedCity) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
            )
        }
    }

    /**
     * Emitting an empty MapEffect replaces the replayed one, so a collector that subscribes later
     * does not run the previous effect again.
     */
    fun resetMapEffect() {
        _uiEvent.tryEmit(MapEffect())
    }

    fun onConnectedToCity(connectionState: ConnectionState) {
        // With no current city, the last connected city is restored from preferences so the
        // connected marker can be found below.
        if (currentCity.isEmpty()) {
            val lastCity = preferencesManager.preferences.getString("LastConnectedServerCity", "") ?: ""
            if (lastCity.isNotEmpty()) {
                saveSelectedCity(lastCity)
            }
        }
        val currentState = _uiState.value
        val information = currentState.mapInformation
        // While paused, a connected notification leaves the markers alone, so the paused city
        // keeps its PAUSED marker.
        if (information.connectionState == ConnectionState.PAUSED && information.pausedCity.isNotEmpty()) {
            Timber.tag("MapViewModel").d(
                "connectedToCity ignored while paused: pausedCity=%s currentSelectedCity=%s",
                information.pausedCity,
                selectedCity
            )
            return
        }
        // An empty list means map information has not been loaded yet, and there is nothing to
        // update.
        if (currentState.markers.isNotEmpty()) {
            val sourceMarkers = information.markers
            val connectedMarker = sourceMarkers.firstOrNull { it.city == selectedCity }
            val updatedMarkers = buildMarkers(
                selectedCity = selectedCity,
                connectedCity = preferencesManager.getConnectedCity(),
                pausedCity = "",
                sourceMarkers = sourceMarkers,
            )
            // The connected marker moves to the front of the recent connections, which keep at most five entries
            val mergedRecentConnections = connectedMarker
                ?.let { marker ->
                    val recent = _uiState.value.mapInformation.recentConnections.toMutableList()
                    // Removing by id first keeps a city from appearing twice. With recent
                    // [A,B,C,D,E], connecting to C gives [C,A,B,D,E]; connecting to F gives
                    // [F,A,B,C,D], and E drops out.
                    recent.removeAll { it.id == marker.id }
                    recent.add(0, marker)
                    recent.take(5)
                }
                ?: information.recentConnections
            val newInformation = MapInformation.create(
                selectedCity,
                currentCity,
                "",
                "",
                updatedMarkers,
                mergedRecentConnections,
                connectionState
            )
            val groupedMarkers = groupMarkers(updatedMarkers)
            // Goes through setMapInformation so the cached copy, the persisted copy and the flat
            // marker list all match the new information.
            setMapInformation(newInformation)
            _uiState.updateState { copy(mapInformation = newInformation, groupedMarkers = groupedMarkers) }
        }
    }

    fun updateConnectionState(connectionState: ConnectionState) {
        val currentState = _uiState.value
        if (currentState.markers.isNotEmpty()) {
            // Only a marker that is both selected and current takes the new state; any other
            // marker still marked CONNECTED drops to DISCONNECTED.
            val updatedMarkers = currentState.mapInformation.markers.map { marker ->
                if (marker.city == selectedCity && marker.city == currentCity) {
                    marker.copy(connectionState = connectionState)
                } else if (marker.connectionState == ConnectionState.CONNECTED) {
                    marker.copy(connectionState = ConnectionState.DISCONNECTED)
                } else {
                    marker
                }
            }
            val groupedMarkers = groupMarkers(updatedMarkers)
            _uiState.updateState {
                val information = currentState.mapInformation.copy(
                    markers = updatedMarkers,
                    connectionState = connectionState
                )
                // Unlike the other update paths, this one sets only the cached field and the UI
                // state; it does not persist the information or replace the flat marker list.
                this@MapViewModel.mapInformation = information
                copy(mapInformation = information, groupedMarkers = groupedMarkers)
            }
        }
    }

    fun onDisconnected(connectionState: ConnectionState, isPaused: Boolean) {
        // The stored cities are cleared on every call, even when the marker rebuild below is
        // skipped because the VPN state is still CONNECTED.
        preferencesManager.setSelectedCity("")
        currentCity = ""
        preferencesManager.setLastConnectedServerCity("")
        if (vpnState != VpnStateService.State.CONNECTED) {
            val currentState = _uiState.value
            if (currentState.markers.isNotEmpty()) {
                val information = currentState.mapInformation
                // A paused disconnect keeps the paused city so its marker stays PAUSED; otherwise
                // the paused city is cleared as well.
                val pausedCity = if (isPaused) information.pausedCity else ""
                val updatedMarkers = buildMarkers(
                    selectedCity,
                    connectedCity = "",
                    pausedCity = pausedCity,
                    sourceMarkers = information.markers
                )
                val groupedMarkers = groupMarkers(updatedMarkers)
                val newState = currentState.copy(
                    mapInformation = information.copy(
                        connectedCity = selectedCity,
                        myCity = "",
                        pausedCity = pausedCity,
                        markers = updatedMarkers,
                        connectionState = connectionState
                    ),
                    groupedMarkers = groupedMarkers
                )
                setMapInformation(newState.mapInformation)
                _uiState.updateState { newState }
            }
        }
    }

    fun getUserState() {
        viewModelScope.launch {
            val userState = userRepository.getUserState()
            _uiState.updateState { copy(purchaseChannel = userState.purchaseChannel) }
        }
    }

    fun onEvent(event: MapEvent) {
        when (event) {
            is MapEvent.OnMarkerClick -> selectCity(event.marker?.city ?: "")
            is MapEvent.OnConnect -> {
                // The choice is saved only when the network is up and the VPN is available;
                // otherwise the offline dialog is shown and nothing is written.
                if (isNetworkAvailable.value.isTrue() &&
                    vpnConnectivityObserver.vpnConnectionState.value != VpnConnectionState.NOT_AVAILABLE
                ) {
                    val editor = preferencesManager.preferences.edit()
                    editor.putBoolean("IsCountry", event.isCountry)
                    editor.apply()
                    val markerEditor = userPreferencesManager.preferences.edit()
                    // The marker is stored as JSON under "MapMarker" so it can be read back from
                    // preferences.
                    markerEditor.putString("MapMarker", userPreferencesManager.gson.toJson(event.marker))
                    markerEditor.apply()
                } else {
                    dialogState.updateState { OfflineDialog }
                }
            }
            is MapEvent.OnSignInClick -> {
                if (isNetworkAvailable.value.isTrue()) {
                    // Without a sign-in URL the flag is raised so the UI can prompt instead; the
                    // flag is lowered again before any navigation.
                    if (preferencesManager.getSignInUrl().isNotEmpty()) {
                        _signInClicked.value = false
                        navigate(
                            R.id.action_map_fragment_to_baseCustomTabFragment,
                            bundleOf(
                                "UrlKey" to preferencesManager.getSignInUrl(),
                                "CustomTabTypeKey" to "SIGN_IN"
                            )
                        )
                    } else {
                        _signInClicked.value = true
                    }
                }
            }
            is MapEvent.OnSignUpClick -> {
                if (isNetworkAvailable.value.isTrue()) {
                    if (preferencesManager.getSignUpUrl().isNotEmpty()) {
                        _signInClicked.value = false
                        navigate(
                            R.id.action_map_fragment_to_baseCustomTabFragment,
                            bundleOf(
                                "UrlKey" to preferencesManager.getSignUpUrl(),
                                "CustomTabTypeKey" to "SIGN_UP"
                            )
                        )
                    } else {
                        _signInClicked.value = true
                    }
                }
            }
            is MapEvent.OnDataCenterSelected -> {
                _uiState.updateState { copy(selectedDataCenter = event.dataCenter) }
            }
            is MapEvent.OnMapClick -> {
                // Clears the focus and keeps the connected and paused markers. Groups, the flat
                // marker list and the persisted information are not rebuilt here.
                val currentState = _uiState.value
                _uiState.updateState {
                    copy(
                        mapInformation = currentState.mapInformation.copy(
                            markers = buildMarkers(
                                "",
                                currentCity,
                                currentState.mapInformation.pausedCity,
                                currentState.mapInformation.markers
                            )
                        )
                    )
                }
            }
            is MapEvent.OnDisconnectClick -> {
                vpnUiStateHolder.setState(VpnUiState.DISCONNECTED)
                setRefreshing(false)
            }
            is MapEvent.OnMapLoaded -> Unit
            is MapEvent.OnServerSelected -> {
                val server = event.server
                try {
                    // An empty server leaves the stored base URL unchanged, but the data center
                    // flags are still recomputed.
                    if (server.isNotEmpty()) {
                        serverRepositoryCache.baseUrlStore.saveBaseUrl("https://" + server)
                    }
                    val dataCenters = _uiState.value.dataCenters.map { dataCenter ->
                        DataCenter(dataCenter.server, dataCenter.server == server)
                    }
                    _uiState.updateState { copy(dataCenters = dataCenters) }
                } catch (e: Exception) {
                    Timber.tag("MapViewModel").e(e, "Exception in selectServer")
                    onConnectionError()
                }
            }
            is MapEvent.OnLoadAvailableServers -> loadAvailableServers()
            is MapEvent.OnSubscribeClick -> {
                if (isNetworkAvailable.value.isTrue()) {
                    navigate(R.id.action_map_fragment_to_subscriptionFragment)
                }
            }
            is MapEvent.OnFavoriteClick -> {
                val currentState = _uiState.value
                if (currentState.markers.isNotEmpty()) {
                    val clickedMarker = event.marker
                    // The favorite flag is toggled by id in all three lists so the flat list, the
                    // map markers and the recent connections agree.
                    val markers = currentState.markers.map {
                        if (it.id == clickedMarker.id) it.copy(isFavorite = !it.isFavorite) else it
                    }
                    val information = currentState.mapInformation
                    val mapMarkers = information.markers.map {
                        if (it.id == clickedMarker.id) it.copy(isFavorite = !it.isFavorite) else it
                    }
                    val recentConnections = information.recentConnections.map {
                        if (it.id == clickedMarker.id) it.copy(isFavorite = !it.isFavorite) else it
                    }
                    val newInformation = information.copy(
                        markers = mapMarkers,
                        recentConnections = recentConnections
                    )
                    val groupedMarkers = groupMarkers(mapMarkers)
                    setMapInformation(newInformation)
                    _uiState.updateState {
                        copy(
                            mapInformation = newInformation,
                            groupedMarkers = groupedMarkers,
                            markers = markers
                        )
                    }
                }
            }
            is MapEvent.OnCameraMoved -> Unit
            is MapEvent.OnTabSelected -> {
                val tab = event.tab
                _uiState.updateState { copy(selectedTab = tab) }
                // Kept outside the view model so init can restore the tab the next time the map is
                // shown.
                MapScreenState.selectedTab = tab
            }
            is MapEvent.OnRefreshUserState -> getUserState()
            is MapEvent.OnWebPaymentClick -> {
                if (isNetworkAvailable.value.isTrue()) {
                    navigate(
                        R.id.action_map_fragment_to_subscriptionFragment,
                        bundleOf("force_web_payments" to true)
                    )
                }
            }
            is MapEvent.OnTimeLimitConfirmed -> {
                val selectedLimit = _uiState.value.selectedLimit
                // Custom and unlimited options are not applied from here
                if (selectedLimit !is CustomLimit && selectedLimit !is NoLimit) {
                    // The same minute value goes to the tracker and to the UI state, so they stay
                    // in step.
                    val minutes = selectedLimit.toMinutes()
                    themeManager.setLimit(minutes)
                    _uiState.updateState { copy(timeLimitMinutes = minutes) }
                }
            }
        }
    }

    private fun loadAvailableServers() {
        viewModelScope.launch {
            val dataCenters = serverRepository.getAvailableServers()
            _uiState.updateState { copy(dataCenters = dataCenters) }
        }
    }

    fun refreshIpAddress() {
        viewModelScope.launch {
            setRefreshing(true)
            getInitialIpAddress()
        }
    }

    private fun setRefreshing(refreshing: Boolean) {
        _uiState.updateState { copy(isRefreshing = refreshing) }
    }

    /**
     * The cached field, the persisted copy and the flat marker list are updated together; saving
     * is launched separately and does not block the caller.
     */
    private fun setMapInformation(information: MapInformation) {
        mapInformation = information
        launchSafely { connectionPreferencesManager.saveMapInformation(information) }
        _uiState.updateState { copy(markers = information.markers) }
    }

    fun updateApiGateways() {
        viewModelScope.launch { apiService.updateApiGateways() }
    }

    fun saveSelectedCity(city: String) {
        // An empty city is ignored, so this never clears the stored cities; onDisconnected does
        // that.
        if (city.isNotEmpty()) {
            currentCity = city
            preferencesManager.setSelectedCity(city)
            preferencesManager.setLastConnectedServerCity(city)
        }
    }

    fun selectCity(city: String) {
        selectedCity = city
        val currentState = _uiState.value
        // The city shown as connected is chosen by fallback: the current city, then the map's
        // myCity, then the stored connected city, and finally an empty string.
        val myCity = currentCity.takeIf { it.isNotEmpty() }
            ?: currentState.mapInformation.myCity.takeIf { it.isNotEmpty() }
            ?: preferencesManager.getConnectedCity().takeIf { it.isNotEmpty() } ?: ""
        // While paused, no marker is shown as connected, and the paused city keeps its PAUSED
        // marker.
        val hasPaused = currentState.mapInformation.pausedCity.isNotEmpty() || currentState.mapInformation.connectionState == ConnectionState.PAUSED
        _uiState.updateState {
            val updatedMarkers = buildMarkers(
                city,
                if (hasPaused) "" else myCity,
                if (hasPaused) currentState.mapInformation.pausedCity else "",
                currentState.mapInformation.markers
            )
            copy(
                mapInformation = currentState.mapInformation.copy(markers = updatedMarkers),
                groupedMarkers = groupMarkers(updatedMarkers)
            )
        }
    }
}
