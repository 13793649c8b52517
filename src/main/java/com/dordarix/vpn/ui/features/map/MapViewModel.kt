/*
 * Keeps the map screen's state for a VPN client in one MutableStateFlow of MapUiState. That state
 * covers the server markers with their focus, connection and pause status, recent connections, IP
 * address, auth links and subscription data. Init starts long-running collectors for map
 * information, user state and registration, whose results come back through MapViewModelCollector
 * and MapStateCollector. UI actions arrive through onEvent, and connection changes arrive through
 * onConnectedToCity, updateConnectionState and onDisconnected, which rebuild marker statuses with
 * buildMarkers and mostly regroup them into countriesMap. Connecting and pausing also write
 * preferences, drive WorkManager's unique "VpnReconnectWorker" job and the CharonVpnService, and
 * send one-off connect results out through eventFlow.
 */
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
import com.dordarix.vpn.domain.usecase.AccountRepositories as MapMarkersUseCase
import com.dordarix.vpn.domain.usecase.observeMapInformation
import com.dordarix.vpn.data.repository.getAuthLinksFlow
import com.dordarix.vpn.domain.usecase.saveMapInformation
import com.dordarix.vpn.domain.model.MapInformationDomain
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
import server.ServerUseCase
import kotlinx.coroutines.flow.map
import com.dordarix.vpn.data.webservice.model.BaseApiException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import limitutil.toMinutes
import vpn.data.DataCenter
import vpn.data.VpnConnect as MapEffect
import vpn.data.MapInformation
import vpn.data.MapMarker
import app.barcode.MappingHelper
import app.map.state.MapEvent
import app.map.state.MapUiState
import app.map.state.OnConnectClicked
import app.map.state.OnFavouriteClicked
import app.map.state.OnPauseClicked
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dordarix.vpn.ui.model.PauseInterval
import com.dordarix.vpn.workers.base.DelegatingWorker
import com.dordarix.vpn.workers.worker.VpnReconnectWorker
import java.util.concurrent.TimeUnit
import org.strongswan.android.data.VpnProfileDataSource
import app.map.state.OnServerSelected
import app.map.state.OnSearchValueChanged
import app.map.state.OnTabSelected
import app.map.state.OnZoomOutClicked
import expiration.NotExpiring
import mapevent.SelectCity
import mapsupport.CustomLimit
import mapsupport.MinutesLimit
import mapsupport.NoLimit
import mapsupport.groupMarkers
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService
import app.ui.util2.EncryptedPreferences
import timber.log.Timber
import tracker.VpnTimeTracker

class MapViewModel(
    private val mapMarkersUseCase: MapMarkersUseCase,
    val mapInformationMapper: MapInformationDomainToMapInformationMapper,
    val scrollSnapper: b_2,
    private val serverRepository: MappingHelper,
    private val contactUsUseCase: ContactUsUseCase,
    val vpnManager: VpnProfileFactory,
    val preferencesManager: VpnPreferencesManager,
    private val userPreferencesManager: UserPreferencesManager,
    val networkMonitor: EncryptedPreferences,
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
    val themeManager: VpnTimeTracker,
    ipAddressStateManager: IpAddressStateManager,
    applicationScope: CoroutineScope
) : ConnectivityViewModel(connectivityObserver) {
    var isConnecting: Boolean = false
    var isInitialized: Boolean = false
    /**
     * The last MapInformation handed to setMapInformation or built by updateConnectionState, kept
     * beside the copy inside _uiState.
     */
    internal var mapInformation: MapInformation? = null

    /**
     * Starting state before any collector reports: empty markers and cities, DISCONNECTED,
     * ALL_COUNTRIES, and a 30-minute selectedLimit, which OnTimeLimitConfirmed turns into 30
     * through toMinutes. Init replaces the tab when MapScreenState holds one.
     */
    internal val _uiState = MutableStateFlow(
        MapUiState(
            MapInformation("", "", "", "", emptyList(), emptyList(), ConnectionState.DISCONNECTED),
            false,
            false,
            false,
            emptyMap(),
            null, 0,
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
            NotExpiring,
            Int.MIN_VALUE,
            selectedLimit = MinutesLimit(30)
        )
    )
    val uiStateFlow: StateFlow<MapUiState> = _uiState.asStateFlow()

    /**
     * replay = 1 makes a late collector still receive the last connect effect, so resetMapEffect
     * overwrites it with an empty MapEffect once it has been used.
     */
    private val _uiEvent = MutableSharedFlow<MapEffect>(replay = 1)
    val eventFlow: SharedFlow<MapEffect> = _uiEvent.asSharedFlow()
    /**
     * Set to true when a sign-in or sign-up click finds no stored URL, and back to false when the
     * click can navigate, so the UI can show a prompt for the missing link.
     */
    private val _signInClicked = MutableStateFlow(false)
    val signInPromptFlow: StateFlow<Boolean> = _signInClicked.asStateFlow()
    val vpnConnectionFlow = vpnConnectivityObserver.state

    /**
     * Read once from the "SelectedCity" preference at construction; afterwards only selectCity
     * changes it, while onDisconnected clears the preference but not this field.
     */
    var selectedCity: String = preferencesManager.preferences.getString("SelectedCity", "") ?: ""
    /**
     * The city of the running connection, or empty; saveSelectedCity sets it only for non-empty
     * names, and onDisconnected empties it.
     */
    var currentCity: String = preferencesManager.getConnectedCity()
    /**
     * Read once at construction and never refreshed here; onConnectedToCity reads the preference
     * again instead of using this value.
     */
    val lastConnectedServerCity: String =
        preferencesManager.preferences.getString("LastConnectedServerCity", "") ?: ""
    /**
     * Starts as DISABLED. onDisconnected skips its marker rebuild while this is CONNECTED, and
     * refreshIpAddress waits for a new address only in CONNECTED or DISABLED.
     */
    var vpnState: VpnStateService.State = VpnStateService.State.DISABLED

    // IP Address StateFlow
    val ipAddressState = ipAddressStateManager.ipAddress.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = null
    )

    /**
     * The IP lookup is launched before the collectors so the loading flag can drop as soon as an
     * address arrives, independent of the map data.
     */
    init {
        launchTask { getInitialIpAddress() }
        // Restore the tab that was selected the last time the map was shown
        MapScreenState.selectedTab?.let { tab -> _uiState.updateState { copy(selectedTab = tab) } }

        // Each of these three starts a collector that lives as long as viewModelScope, so they run
        // once per view model.
        getMapInfo()
        getUserState()
        observeIsRegistered()

        // Runs only while the flag is set; it is cleared once the gateways and auth links are requested
        if (MapScreenState.sheetVisible) {
            // Inside one coroutine the steps run in order, so the flag stays set until both the
            // gateway refresh and the auth-link request have started.
            viewModelScope.launch {
                // The gateway update finishes before getAuthLinks is called and the flag is cleared.
                serverRepositoryCache.getAndSaveDynamicBaseUrl(true)
                getAuthLinks()
                MapScreenState.sheetVisible = false
            }
        }
    }

    /**
     * Each call starts a new collection; MapViewModelCollector(1) receives the links and is the
     * one that lowers isLoadingAuthLinks on success.
     */
    private fun getAuthLinks() {
        viewModelScope.launch {
            // The pair is (sign-up, sign-in), as the collector's branch 1 stores them: the stored
            // links first, then the refreshed ones (getAuthLinksFlow).
            flow { authUseCase.authRepository.getAuthLinksFlow(this) }
                .onStart {
                    // Loading is raised at the start of each collection and lowered when the links
                    // arrive or the flow fails.
                    _uiState.update { it.copy(isLoadingAuthLinks = true) }
                }
                .catch { exception ->
                    Timber.tag("MapViewModel").e(exception, "Error in getAuthLinksUseCase")
                    // A failure ends the flow after this, so no links are stored and the loading
                    // flag is lowered here.
                    _uiState.update { it.copy(isLoadingAuthLinks = false) }
                }
                .collect(MapViewModelCollector(1, this@MapViewModel))
        }
    }

    /**
     * Leaves _uiState, the markers and the running collectors untouched; only the state held by
     * the base class is reset.
     */
    fun resetMapState() {
        // BaseViewModel's reset: the map's own state, fed by the collectors init starts once, stays.
        resetState()
    }

    fun logoutUser() {
        viewModelScope.launch {
            apiService.logout()
        }
    }

    /**
     * Each call launches two new collections: MapViewModelCollector(4) receives the expiration
     * info and MapViewModelCollector(3) the skipped value that the reminder's Skip stores.
     */
    fun observeSubscriptionExpiration() {
        viewModelScope.launch {
            userPreferencesManager.observeSubscriptionExpirationInfo().collect(MapViewModelCollector(4, this@MapViewModel))
        }
        viewModelScope.launch {
            userPreferencesManager.observeSkippedSubscriptionExpirationValue().collect(MapViewModelCollector(3, this@MapViewModel))
        }
    }

    /**
     * For each emission of map information, the data is mapped to the UI model and stored through
     * setMapInformation, which also persists it and refreshes allMarkers. The grouped countries
     * are then set, and the pair with its flag is passed on to MapStateCollector. The casts assume
     * the use case emits a Pair of MapInformationDomain and Boolean; any other shape throws inside
     * this coroutine.
     */
    private fun getMapInfo() {
        viewModelScope.launch {
            mapMarkersUseCase.observeMapInformation().collect { pair ->
            val (domain, flag) = pair as Pair<*, *>
            val information = mapInformationMapper.map(domain as MapInformationDomain)
            setMapInformation(information)
            _uiState.updateState {
                copy(mapInformation = information, countriesMap = groupMarkers(information.markers))
            }
            // Runs after the state update, so MapStateCollector sees _uiState already holding the
            // new markers.
            MapStateCollector(this@MapViewModel).emit(Pair(information, flag as Boolean))
            }
        }
    }

    /**
     * MapViewModelCollector(0) handles every registration value the preferences emit for as long
     * as viewModelScope lives.
     */
    private fun observeIsRegistered() {
        viewModelScope.launch {
            userPreferencesManager.observeIsRegistered().collect(MapViewModelCollector(0, this@MapViewModel))
        }
    }

    /**
     * Suspends until ipAddressState holds a non-null address and emits that one value; an
     * exception on the way emits an empty string instead of failing the caller.
     */
    private fun getCurrentIpAddress(): Flow<String> =
        flow { emit(ipAddressState.filterNotNull().first()) }
            .catch { emit("") }

    /**
     * Suspends until an address is known, so the loading flag set by refreshIpAddress stays up
     * until then.
     */
    private suspend fun getInitialIpAddress() {
        val currentIp = getCurrentIpAddress().first()
        _uiState.updateState { copy(ipAddress = currentIp) }
        setRefreshing(false)
    }

    /**
     * Passes whether the VPN service is still running as isPaused, so a running service keeps the
     * paused city shown while the connected city is cleared.
     */
    fun onConnectionError() {
        onDisconnected(ConnectionState.DISCONNECTED, CharonVpnService.isVpnServiceRunning)
        Timber.tag("MapViewModel").e("connectionError")
    }

    /**
     * Returns copies of the markers with their status chosen in this order: CONNECTED, PAUSED,
     * FOCUSED, NOT_FOCUSED. For example, with selectedCity "Paris", connectedCity "Paris" and
     * pausedCity "Rome", the Paris marker is CONNECTED and not FOCUSED, and the Rome marker is
     * PAUSED. connectionState is set apart from the status: CONNECTED only where the city equals
     * connectedCity.
     */
    fun buildMarkers(selectedCity: String, connectedCity: String, pausedCity: String, sourceMarkers: List<MapMarker>): ArrayList<MapMarker> {
        val isConnected = connectedCity.isNotEmpty()
        val isPaused = pausedCity.isNotEmpty()
        return sourceMarkers.mapTo(ArrayList()) { marker ->
            marker.copy(
                status = when {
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
     * Overwrites the replayed connect effect so a collector that subscribes later does not act on
     * it again.
     */
    fun resetMapEffect() {
        _uiEvent.tryEmit(MapEffect())
    }

    /**
     * Brings markers and recent connections in line after the VPN reports a connection. If no city
     * is known, the last connected city from preferences is restored first. Nothing is rebuilt
     * while a pause is shown or before markers have loaded.
     */
    fun onConnectedToCity(connectionState: ConnectionState) {
        if (currentCity.isEmpty()) {
            val lastCity = preferencesManager.preferences.getString("LastConnectedServerCity", "") ?: ""
            if (lastCity.isNotEmpty()) {
                saveSelectedCity(lastCity)
            }
        }
        val currentState = _uiState.value
        val information = currentState.mapInformation
        // While paused, a connection report must not turn the paused city back into CONNECTED;
        // only a new connect clears the paused city.
        if (information.connectionState == ConnectionState.PAUSED && information.pausedCity.isNotEmpty()) {
            Timber.tag("MapViewModel").d(
                "connectedToCity ignored while paused: pausedCity=%s currentSelectedCity=%s",
                information.pausedCity,
                selectedCity
            )
            return
        }
        if (currentState.allMarkers.isNotEmpty()) {
            val sourceMarkers = information.markers
            // The recent entry is the marker of selectedCity, not of the connected city read
            // below; when no marker matches, the recent list stays as it was.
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
                    // Duplicates are removed by id before inserting, so with recent [A, B, C, D,
                    // E] and C connected the list becomes [C, A, B, D, E]. With F connected it
                    // becomes [F, A, B, C, D].
                    recent.removeAll { it.id == marker.id }
                    recent.add(0, marker)
                    recent.take(5)
                }
                ?: information.recentConnections
            // Built by position in the same order as the initial state: selected city, current
            // city, two empty fields, the rebuilt markers, the merged recent list and the reported
            // state.
            val newInformation = MapInformation(
                selectedCity,
                currentCity,
                "",
                "",
                updatedMarkers,
                mergedRecentConnections,
                connectionState
            )
            val groupedMarkers = groupMarkers(updatedMarkers)
            setMapInformation(newInformation)
            _uiState.updateState { copy(mapInformation = newInformation, countriesMap = groupedMarkers) }
        }
    }

    /**
     * Applies a new connection state only to the marker whose city is both selectedCity and
     * currentCity, and turns every other CONNECTED marker back to DISCONNECTED. Marker statuses,
     * allMarkers and the persisted copy are left as they are, unlike the paths that use
     * setMapInformation.
     */
    fun updateConnectionState(connectionState: ConnectionState) {
        val currentState = _uiState.value
        if (currentState.allMarkers.isNotEmpty()) {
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
                this@MapViewModel.mapInformation = information
                copy(mapInformation = information, countriesMap = groupedMarkers)
            }
        }
    }

    /**
     * Always clears the selected, current and last connected city. It rebuilds markers only when
     * vpnState is not CONNECTED and markers have loaded. With isPaused the paused city is kept, so
     * that marker shows PAUSED; otherwise no marker keeps a paused or connected status.
     */
    fun onDisconnected(connectionState: ConnectionState, isPaused: Boolean) {
        preferencesManager.setSelectedCity("")
        currentCity = ""
        preferencesManager.setLastConnectedServerCity("")
        if (vpnState != VpnStateService.State.CONNECTED) {
            val currentState = _uiState.value
            if (currentState.allMarkers.isNotEmpty()) {
                val information = currentState.mapInformation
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
                        selectedCity = selectedCity,
                        connectedCity = "",
                        pausedCity = pausedCity,
                        markers = updatedMarkers,
                        connectionState = connectionState
                    ),
                    countriesMap = groupedMarkers
                )
                setMapInformation(newState.mapInformation)
                _uiState.updateState { copy(mapInformation = newState.mapInformation, countriesMap = groupedMarkers) }
            }
        }
    }

    /**
     * Errors are logged and end the flow; another OnRefreshUserState event or call starts a fresh
     * collection into MapViewModelCollector(2).
     */
    fun getUserState() {
        viewModelScope.launch {
            contactUsUseCase.contactRepository.getMyState()
                .catch { e -> Timber.tag("MapViewModel").e(e, "Error in getMyStateUseCase") }
                .collect(MapViewModelCollector(2, this@MapViewModel))
        }
    }

    fun onEvent(event: MapEvent) {
        when (event) {
            is SelectCity -> selectCity(event.marker?.city ?: "")
            is OnConnectClicked -> {
                // A connect (the paused header's Resume among them) ends a pause: its reconnect is dropped.
                WorkManager.getInstance(vpnManager.context).cancelUniqueWork("VpnReconnectWorker")
                // Offline, or with no VPN available, only the offline dialog is shown and nothing
                // about the choice is stored.
                if (connectivityFlow.value.isTrue() &&
                    vpnConnectivityObserver.state.value != VpnConnectionState.NOT_AVAILABLE
                ) {
                    // The choice is stored as preferences (a flag and the marker as JSON) rather
                    // than connecting here; connect() goes on to request credentials.
                    val editor = preferencesManager.preferences.edit()
                    editor.putBoolean("IsCountry", event.isCountry)
                    editor.apply()
                    val markerEditor = userPreferencesManager.preferences.edit()
                    markerEditor.putString("MapMarker", userPreferencesManager.gson.toJson(event.mapMarker))
                    markerEditor.apply()
                } else {
                    // Sets the base class's uiState, not _uiState, so the dialog is separate from
                    // the map state.
                    uiState.updateState { OfflineDialog }
                }
            }
            is MapEvent.OnSignInClick -> {
                // Offline clicks do nothing. With a stored sign-in URL the app opens it in the
                // custom-tab screen; without one, the flag asks the UI to prompt.
                if (connectivityFlow.value.isTrue()) {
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
                // Same as sign-in but with the sign-up URL and the "SIGN_UP" tab type.
                if (connectivityFlow.value.isTrue()) {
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
                // Clears the focus by rebuilding markers with an empty selected city while keeping
                // the connected and paused statuses. The selectedCity field, countriesMap,
                // allMarkers and the persisted information are left as they were.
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
                // Drops any pending reconnect from a pause and marks the UI as disconnected. The
                // refreshing flag is lowered since no new address lookup is awaited.
                WorkManager.getInstance(vpnManager.context).cancelUniqueWork("VpnReconnectWorker")
                vpnUiStateHolder.setState(VpnUiState.DISCONNECTED)
                setRefreshing(false)
            }
            is MapEvent.OnMapLoaded -> Unit
            is OnServerSelected -> {
                val server = event.server
                try {
                    // An empty server leaves the stored base URL unchanged. availableServers holds
                    // plain names; the current one is the stored base URL.
                    if (server.isNotEmpty()) {
                        preferencesManager.setDynamicBaseUrl("https://" + server)
                    }
                } catch (e: Exception) {
                    Timber.tag("MapViewModel").e(e, "Exception in selectServer")
                    onConnectionError()
                }
            }
            is MapEvent.OnLoadAvailableServers -> loadAvailableServers()
            is MapEvent.OnSubscribeClick -> {
                if (connectivityFlow.value.isTrue()) {
                    navigate(R.id.action_map_fragment_to_subscriptionFragment)
                }
            }
            is OnFavouriteClicked -> {
                // Toggles the favourite flag by id in allMarkers, the map markers and recent
                // connections together so the same server shows the same flag in each list.
                // Nothing happens before markers have loaded.
                val currentState = _uiState.value
                if (currentState.allMarkers.isNotEmpty()) {
                    val clickedMarker = event.marker
                    val markers = currentState.allMarkers.map {
                        if (it.id == clickedMarker.id) it.copy(isFavourite = !it.isFavourite) else it
                    }
                    val information = currentState.mapInformation
                    val mapMarkers = information.markers.map {
                        if (it.id == clickedMarker.id) it.copy(isFavourite = !it.isFavourite) else it
                    }
                    val recentConnections = information.recentConnections.map {
                        if (it.id == clickedMarker.id) it.copy(isFavourite = !it.isFavourite) else it
                    }
                    val newInformation = information.copy(
                        markers = mapMarkers,
                        recentConnections = recentConnections
                    )
                    val groupedMarkers = groupMarkers(mapMarkers)
                    setMapInformation(newInformation)
                    // setMapInformation above sets allMarkers to the map markers; this update then
                    // replaces it with the toggled allMarkers list, so the order of these two
                    // calls decides which list wins.
                    _uiState.updateState {
                        copy(
                            mapInformation = newInformation,
                            countriesMap = groupedMarkers,
                            allMarkers = markers
                        )
                    }
                }
            }
            is MapEvent.OnCameraMoved -> Unit
            is OnSearchValueChanged -> _uiState.updateState { copy(searchQuery = event.value) }
            is OnTabSelected -> {
                val tab = event.mapTab
                _uiState.updateState { copy(selectedTab = tab) }
                // Also stored in MapScreenState so init can restore the tab when the map is shown
                // again.
                MapScreenState.selectedTab = tab
            }
            is MapEvent.OnRefreshUserState -> getUserState()
            is MapEvent.OnWebPaymentClick -> {
                if (connectivityFlow.value.isTrue()) {
                    navigate(
                        R.id.action_map_fragment_to_subscriptionFragment,
                        bundleOf("force_web_payments" to true)
                    )
                }
            }
            is OnPauseClicked -> pause(event.interval)
            // The expiry reminder's Skip: stored as Profile's and Statistics' Skip store it (MapViewModelCollector 3 reads it back).
            is OnZoomOutClicked -> themeManager.skipReminder(_uiState.value.subscriptionExpiration)
            is MapEvent.OnTimeLimitConfirmed -> {
                // A preset such as the default MinutesLimit(30) is applied as 30 minutes to the
                // tracker and shown as timeLimitMinutes.
                val selectedLimit = _uiState.value.selectedLimit
                // Custom and unlimited options are not applied from here
                if (selectedLimit !is CustomLimit && selectedLimit !is NoLimit) {
                    val minutes = selectedLimit.toMinutes()
                    themeManager.setLimit(minutes)
                    _uiState.updateState { copy(timeLimitMinutes = minutes) }
                }
            }
        }
    }

    /**
     * Pauses the tunnel for [interval]: the engine stops, the connected city shows as paused, and
     * VpnReconnectWorker (through DelegatingWorker) starts the same profile again once the
     * interval is over. Without a stored profile of the connected city there is nothing to resume.
     */
    private fun pause(interval: PauseInterval) {
        // Falls back to the stored connected city when currentCity is empty; with both empty no
        // profile matches and the pause ends at the null check.
        val city = currentCity.ifEmpty { preferencesManager.getConnectedCity() }
        val context = vpnManager.context
        val profiles = VpnProfileDataSource(context).open()
        // Each connect stores a new profile, so the newest one of the city is the running one.
        val profile = profiles.allVpnProfiles.lastOrNull { it.city == city }
        // The data source is closed before the early return, so it is not left open when no
        // profile matches.
        profiles.close()
        if (profile == null) return
        // The delay in minutes for the reconnect job: 5, 30 or 60.
        val minutes = when (interval) {
            PauseInterval.FIVE_MINUTES -> 5L
            PauseInterval.THIRTY_MINUTES -> 30L
            PauseInterval.ONE_HOUR -> 60L
        }
        // DelegatingWorker reads the class name to run VpnReconnectWorker and gets the profile's
        // uuid and password to start the same profile again.
        val input = workDataOf(
            "DelegatedWorkerClassName" to VpnReconnectWorker::class.qualifiedName,
            "UUD_KEY" to profile.uuid.toString(),
            "PASSWORD_KEY" to profile.password
        )
        // REPLACE means a second pause drops the pending reconnect and starts a new delay from
        // now. The job is enqueued before the engine stops, so a reconnect is already scheduled
        // when the tunnel goes down.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "VpnReconnectWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<DelegatingWorker>().setInitialDelay(minutes, TimeUnit.MINUTES).setInputData(input).build()
        )
        // Stored as the paused city before disconnecting; connect() clears it again with an empty
        // string.
        connectionPreferencesManager.setPausedCity(city)
        context.startService(Intent(context, CharonVpnService::class.java).setAction("org.strongswan.android.CharonVpnService.DISCONNECT"))
        // Markers are not rebuilt here; the paused status and city are set on the map information,
        // and selectCity and onConnectedToCity read them.
        val information = _uiState.value.mapInformation.copy(pausedCity = city, connectionState = ConnectionState.PAUSED)
        setMapInformation(information)
        _uiState.updateState { copy(mapInformation = information) }
        vpnUiStateHolder.setState(VpnUiState.PAUSED)
    }

    /**
     * Publishes the stored API gateways as availableServers; nothing is fetched from the network
     * here.
     */
    private fun loadAvailableServers() {
        viewModelScope.launch {
            val dataCenters = preferencesManager.getApiGateways()
            _uiState.updateState { copy(availableServers = dataCenters) }
        }
    }

    /**
     * In CONNECTED or DISABLED this waits up to 10,000 ms for an address different from the one
     * shown. After a timeout it still goes on and shows whatever address ipAddressState holds. In
     * other states it reads the current address at once.
     */
    fun refreshIpAddress() {
        viewModelScope.launch {
            setRefreshing(true)
            // Once CONNECTED or DISABLED, the address shown before is kept only until the IP lookup reports another one.
            if (vpnState == VpnStateService.State.CONNECTED || vpnState == VpnStateService.State.DISABLED) withTimeoutOrNull(10_000L) { ipAddressState.first { it != null && it != _uiState.value.ipAddress } }
            getInitialIpAddress()
        }
    }

    /**
     * Controls isLoadingIpAddress; getInitialIpAddress lowers it once an address is shown.
     */
    fun setRefreshing(refreshing: Boolean) {
        _uiState.updateState { copy(isLoadingIpAddress = refreshing) }
    }

    /**
     * The single path that keeps three things in step: the mapInformation field, the persisted
     * copy, written in a background task after mapping back to the domain model, and allMarkers in
     * the UI state.
     */
    private fun setMapInformation(information: MapInformation) {
        mapInformation = information
        launchTask { userPreferencesManager.saveMapInformation(serverRepository.map(information) as MapInformationDomain) }
        _uiState.updateState { copy(allMarkers = information.markers) }
    }

    /**
     * Refreshes the gateways in the background with false, where init passes true before
     * requesting auth links.
     */
    fun updateApiGateways() {
        viewModelScope.launch { serverRepositoryCache.getAndSaveDynamicBaseUrl(false) }
    }

    /**
     * TV quick connect: records the choice as OnConnectClicked does, then asks the gateway
     * for credentials (POST /v1/connect, which enforces the subscription server-side) and hands them
     * to TvActivity through eventFlow, which starts the VPN profile. Offline, or with no VPN
     * available, only OnConnectClicked's offline dialog is shown.
     */
    fun connect(marker: MapMarker) {
        // Records the choice first; the same connectivity check then decides whether a credential
        // request follows, so offline only the dialog appears.
        onEvent(OnConnectClicked(marker, false))
        if (!connectivityFlow.value.isTrue() || vpnConnectivityObserver.state.value == VpnConnectionState.NOT_AVAILABLE) return
        viewModelScope.launch {
            ServerUseCase(mapMarkersUseCase.vpnRepository, preferencesManager)
                .connect(marker.id, null, marker.city, marker.apiGateways)
                .catch { e ->
                    Timber.tag("MapViewModel").e(e, "Error in connect")
                    // Resets the markers as for any connection error before the error code is
                    // handled.
                    onConnectionError()
                    // Server refusals: without a subscription the next click opens the
                    // subscription flow; token errors end the session.
                    when ((e as? BaseApiException)?.code) {
                        "no_subscription" -> _uiState.updateState { copy(isUserHasActiveSubscription = false) }
                        "invalid_token", "token_expired" -> logoutUser()
                    }
                }
                .collect { credentials ->
                    preferencesManager.setSelectedCity(credentials.city)
                    // The returned city, not the marker's, is stored as selected and current. The
                    // paused city is cleared because a new connection ends a pause.
                    connectionPreferencesManager.setCity(credentials.city)
                    connectionPreferencesManager.setCountry(marker.countryName)
                    connectionPreferencesManager.setPausedCity("")
                    // The effect is replayed to new collectors until resetMapEffect replaces it.
                    _uiEvent.emit(
                        MapEffect(
                            password = credentials.password,
                            username = credentials.username,
                            city = credentials.city,
                            country = marker.countryName,
                            serverDomain = credentials.serverDomain,
                            cityCode = credentials.cityCode
                        )
                    )
                }
        }
    }

    /**
     * Empty names are ignored, so an empty argument never clears the current or last connected
     * city.
     */
    fun saveSelectedCity(city: String) {
        if (city.isNotEmpty()) {
            currentCity = city
            preferencesManager.setSelectedCity(city)
            preferencesManager.setLastConnectedServerCity(city)
        }
    }

    /**
     * Focuses a city while keeping the connected or paused marker visible. The connected city is
     * taken from currentCity, then from the map information, then from preferences, whichever is
     * first non-empty. When a pause is shown, the connected slot is left empty and the paused city
     * is passed instead. For example, paused in "Rome" while selecting "Paris" gives Rome PAUSED
     * and Paris FOCUSED, not Rome CONNECTED.
     */
    fun selectCity(city: String) {
        selectedCity = city
        val currentState = _uiState.value
        val myCity = currentCity.takeIf { it.isNotEmpty() }
            ?: currentState.mapInformation.connectedCity.takeIf { it.isNotEmpty() }
            ?: preferencesManager.getConnectedCity().takeIf { it.isNotEmpty() } ?: ""
        val hasPaused = currentState.mapInformation.pausedCity.isNotEmpty() || currentState.mapInformation.connectionState == ConnectionState.PAUSED
        _uiState.updateState {
            // Built inside the update from the state read before it, and countriesMap is regrouped
            // from the same list. selectedCity is stored on the map information as well.
            val updatedMarkers = buildMarkers(
                city,
                if (hasPaused) "" else myCity,
                if (hasPaused) currentState.mapInformation.pausedCity else "",
                currentState.mapInformation.markers
            )
            copy(
                mapInformation = currentState.mapInformation.copy(markers = updatedMarkers, selectedCity = city),
                countriesMap = groupMarkers(updatedMarkers)
            )
        }
    }
}
