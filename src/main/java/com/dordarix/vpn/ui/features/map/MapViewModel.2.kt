/*
 * Keeps the map screen's state in two private flows: `uiState` for data and loading flags, and
 * `mapRenderState` for the map's own Loading/Error status. The `init` block reads stored
 * preferences, marks the IP address as loading while a connection is in progress, and handles a
 * pending `MapScreenState.sheetVisible` request by updating gateways and then fetching auth links.
 * Each public method launches a coroutine in `viewModelScope` that collects a repository or
 * use-case flow and folds its results into `uiState` with `copy`. Failures are logged, and then
 * they either lower a flag, set `mapRenderState` to Error, or replace `uiState` with defaults.
 */
package com.dordarix.vpn.ui.features.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.data.preferences.PreferencesManager
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.repository.RegistrationRepository
import com.dordarix.vpn.data.repository.ServerRepository
import com.dordarix.vpn.data.repository.UserRepository
import com.dordarix.vpn.data.webservice.AuthenticationManager
import com.dordarix.vpn.domain.usecase.GetApiGatewaysUseCase
import com.dordarix.vpn.domain.usecase.GetAuthLinksUseCase
import com.dordarix.vpn.domain.usecase.GetMapInfoUseCase
import com.dordarix.vpn.domain.usecase.GetMyStateUseCase
import com.dordarix.vpn.domain.usecase.ObserveSubscriptionExpirationUseCase
import com.dordarix.vpn.domain.usecase.UpdateApiGatewaysUseCase
import com.dordarix.vpn.ui.common.MapScreenState
import com.dordarix.vpn.ui.util.retryWithDelay
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vpn.data.MapInformation
import mapper.MapInformationMapper
import org.strongswan.android.logic.VpnStateService
import renderstate.MapRenderState
import timber.log.Timber
import app.map.state.MapUiState

class MapViewModel(
    private val getMapInfoUseCase: GetMapInfoUseCase,
    private val getApiGatewaysUseCase: GetApiGatewaysUseCase,
    private val mapInformationMapper: MapInformationMapper,
    private val registrationRepository: RegistrationRepository,
    private val preferencesManager: PreferencesManager,
    private val userPreferencesManager: UserPreferencesManager,
    private val getMyStateUseCase: GetMyStateUseCase,
    private val getAuthLinksUseCase: GetAuthLinksUseCase,
    private val serverRepository: ServerRepository,
    private val updateApiGatewaysUseCase: UpdateApiGatewaysUseCase,
    private val authenticationManager: AuthenticationManager,
    private val userRepository: UserRepository,
    private val observeSubscriptionExpirationUseCase: ObserveSubscriptionExpirationUseCase,
) : ViewModel() {
    /**
     * Every writer except `resetState` uses `update` with `copy`, so fields a method does not name
     * keep their earlier values.
     */
    private val uiState = MutableStateFlow(MapUiState())
    /**
     * Only `getMapInfo` and `loadAvailableServers` write this flow, and `resetState` leaves it as
     * it is.
     */
    private val mapRenderState = MutableStateFlow<MapRenderState>(MapRenderState.Loading)

    /**
     * These values keep their defaults until the `init` coroutine has run, so reads made right
     * after construction can still see the empty city and false flags.
     */
    var selectedCity: String = ""
        private set
    var currentCity: String? = null
        private set
    var isRegistered: Boolean = false
        private set
    var isConnecting: Boolean = false
        private set

    /**
     * Set from outside this class, and read only by `refreshIpAddress` to decide whether an
     * unchanged address should keep showing as loading.
     */
    var vpnState: VpnStateService.State = VpnStateService.State.DISABLED

    init {
        viewModelScope.launch {
            selectedCity = preferencesManager.sharedPreferences.getString("SelectedCity", "") ?: ""
            currentCity = preferencesManager.getCurrentCity()
            isRegistered = userPreferencesManager.isRegistered()
            isConnecting = userPreferencesManager.isConnecting()


            // Reads the connecting flag again instead of reusing `isConnecting`; both come from
            // the same preference call.
            uiState.update { currentState ->
                currentState.copy(
                    isLoadingIpAddress = userPreferencesManager.isConnecting(),
                )
            }


            // Runs only while the flag is set; it is cleared once the gateways and auth links are requested
            if (MapScreenState.sheetVisible) {
                // Both branches make the same call, and `getAuthLinks` runs only after it has
                // returned. If it throws, the steps below are skipped and the flag stays set.
                if(preferencesManager.getAvailableServers()
                        .isNotEmpty()
                ) {
                    updateApiGatewaysUseCase.serverRepository.updateApiGateways(true)
                } else {
                    async {
                        updateApiGatewaysUseCase.serverRepository.updateApiGateways(true)
                    }.await()
                }
                getAuthLinks()
                // `getAuthLinks` starts its own coroutine, so the flag is cleared before the auth
                // links arrive.
                MapScreenState.sheetVisible = false
            }
        }
    }

    /**
     * The collected result itself is dropped; only `isLoadingAuthLinks` is changed.
     */
    private fun getAuthLinks() {
        viewModelScope.launch {
            getAuthLinksUseCase.repository.getAuthLinks()
                .onStart {
                    // Loading is raised at the start of each collection and lowered when a result
                    // arrives or the flow fails.
                    uiState.update { it.copy(isLoadingAuthLinks = true) }
                }
                .catch { exception ->
                    Timber.tag("MapViewModel").e(exception, "Error in getAuthLinksUseCase")
                    uiState.update { it.copy(isLoadingAuthLinks = false) }
                }
                .collect { result ->
                    uiState.update { it.copy(isLoadingAuthLinks = false) }
                }
        }
    }

    /**
     * Passes false, while `init` passes true for the same call. A failure here replaces the whole
     * `uiState` with defaults.
     */
    fun updateApiGateways() {
        viewModelScope.launch {
            try {
                serverRepository.updateApiGateways(false)
            } catch (e: Exception) {
                Timber.tag("MapViewModel").e(e, "Exception in updateApiGateways")
                resetMapState()
            }
        }
    }

    private fun resetMapState() {
        resetState()
    }

    // -------------------- getting the current IP address
    private fun getCurrentIpAddress(): Flow<String> = flow {
        // An unregistered user gets an empty string and no request is made. If `getMyIp` throws,
        // `catch` logs the error and the flow completes without emitting.
        if (!userPreferencesManager.isRegistered()) {
            emit("")
        } else {
            emit(userRepository.getMyIp())
        }
    }.catch { exception ->
        Timber.tag("MapViewModel").e("Error in getCurrentIpAddress: $exception")
    }


    // -------------------- getting additional information of the map state
    fun getMapInfo() {
        // `catch` covers only the use-case flow and `onStart`, because `map` comes after it, so
        // exceptions from `toUi` are not handled here. On success `isLoadingMapInfo` goes false,
        // but `mapRenderState` is not changed and stays Loading.
        viewModelScope.launch {
            getMapInfoUseCase()
                .onStart {
                    mapRenderState.update { MapRenderState.Loading }
                }
                .catch { exception ->
                    Timber.tag("MapViewModel").e(exception, "Error in getMapInfoUseCase")

                    mapRenderState.update { MapRenderState.Error }

                }
                .map { mapInfo -> mapInformationMapper.toUi(mapInfo) }
                .collect { mapInfo ->
                    uiState.update { currentState ->
                        currentState.copy(mapInformation = mapInfo, isLoadingMapInfo = false)
                    }
                }
        }
    }


    /**
     * Any error wipes the entire `uiState`, servers and IP address included, not only
     * `isMyStateChecked`.
     */
    fun getUserState() {
        viewModelScope.launch {
            getMyStateUseCase.repository.getMyState()
                .catch { exception ->
                    Timber.tag("MapViewModel").e(exception, "Error in getMyStateUseCase")
                    resetMapState()
                }
                .collect { isUserStateChecked ->
                    uiState.update { currentState ->
                        currentState.copy(isMyStateChecked = isUserStateChecked)
                    }
                }
        }
    }


    fun loadAvailableServers() {
        viewModelScope.launch {
            uiState.update { currentState ->
                currentState.copy(isLoadingServers = true)
            }

            val apiGateways = getApiGatewaysUseCase.apiGatewayPreferences.getApiGateways()
            val apiGatewayDomain = apiGateways
                .ifEmpty { "https://api-gateway.example/" }
                .replace("https://", "")
                .trimEnd('/')

            // The domain is worked out once, before collection starts, so every server list
            // emitted is paired with that same value.
            serverRepository.getAvailableServers()
                .catch { exception ->
                    Timber.tag("MapViewModel").e(exception, "Error in getAvailableServers")
                    uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            availableServers = emptyList(),
                            isLoadingServers = false,
                        )
                    }
                    mapRenderState.update { MapRenderState.Error }
                }
                .collect { servers ->
                    uiState.update { currentState ->
                        currentState.copy(
                            availableServers = servers,
                            isLoadingServers = false,
                            apiGatewayDomain = apiGatewayDomain,
                        )
                    }
                }
        }
    }

    /**
     * Runs without waiting for a result, and no state here is changed afterwards.
     */
    fun logoutUser() {
        viewModelScope.launch {
            authenticationManager.logout()
        }
    }

    /**
     * The registration value that is emitted is ignored; only the loaded flag follows the flow's
     * lifecycle.
     */
    fun observeIsRegistered() {
        viewModelScope.launch {
            registrationRepository.observeIsUserRegistered()
                .onStart {
                    // Marked not loaded on every new collection; an emitted value or an error sets
                    // it back to true.
                    uiState.update { currentState ->
                        currentState.copy(isRegistrationDataLoaded = false)
                    }
                }
                .catch { exception ->
                    Timber.tag("MapViewModel").e(exception, "Error in observeIsUserRegistered")

                    // On error, `isLoading` is lowered first and then the data is marked loaded,
                    // so the screen does not wait forever.
                    uiState.update { currentState ->
                        currentState.copy(isLoading = false)
                    }
                    uiState.update { currentState ->
                        currentState.copy(isRegistrationDataLoaded = true)
                    }
                }
                .collect {
                    uiState.update { currentState ->
                        currentState.copy(isRegistrationDataLoaded = true)
                    }
                }
        }
    }

    /**
     * The two collectors have empty bodies. They keep the upstream flows active for as long as
     * those flows run or until `viewModelScope` is cancelled.
     */
    fun observeSubscriptionExpiration() {
        viewModelScope.launch {
            observeSubscriptionExpirationUseCase.userPreferencesManager.observeSubscriptionExpirationInfo().collect { }
        }
        viewModelScope.launch {
            userPreferencesManager.observeSubscriptionState().collect { }
        }
    }

    /**
     * `lastIpAddress` is captured by the predicate passed to `retryWithDelay`, and the block
     * reassigns it on each attempt.
     */
    fun refreshIpAddress() {
        viewModelScope.launch {
            var lastIpAddress: String = uiState.value.ipAddress
            retryWithDelay(
                5,
                1000L,
                500L,
                { uiState.value.ipAddress == lastIpAddress },
                { setIpAddressLoading(false) },
            ) {
                // If the flow completes without emitting, for example after a failed `getMyIp`,
                // `first()` throws `NoSuchElementException`.
                val ipAddress = getCurrentIpAddress().first()
                // This holds the address stored before this attempt and is compared with the
                // fetched one. If stored is A and fetched is A, the predicate afterwards sees A ==
                // A and is true. If fetched is B, the stored value becomes B, so the predicate is
                // false.
                lastIpAddress = uiState.value.ipAddress
                if (lastIpAddress == ipAddress) {
                    // The address is unchanged; keep loading only while the tunnel is changing state
                    when (vpnState) {
                        // Stable tunnel states stop the loading indicator. Transitional states
                        // keep it on, because the address is expected to change soon.
                        VpnStateService.State.DISABLED,
                        VpnStateService.State.CONNECTED,
                        VpnStateService.State.TIMER_REACHED -> setIpAddressLoading(false)
                        VpnStateService.State.CONNECTING,
                        VpnStateService.State.DISCONNECTING -> setIpAddressLoading(true)
                    }
                } else {
                    setIpAddressLoading(false)
                }
                // Written after the loading decision, so an unchanged address produces a write
                // with the same value.
                uiState.update { currentState ->
                    currentState.copy(ipAddress = ipAddress)
                }
            }
        }
    }


    // ---------- utils

    fun setMapInformation(mapInformation: MapInformation
    ) {
        // Stores the converted domain object as Gson JSON under "MapInfo". `apply()` saves the
        // change in memory at once and writes it to disk asynchronously.
        viewModelScope.launch {
            val mapInformationDomain = mapInformationMapper.toDomain(mapInformation)
            val editor = userPreferencesManager.sharedPreferences.edit()
            editor.putString("MapInfo", userPreferencesManager.gson.toJson(mapInformationDomain))
            editor.apply()
        }
    }

    /**
     * Changes only `isLoadingIpAddress`; it is called from `refreshIpAddress` and the
     * `retryWithDelay` callback.
     */
    private fun setIpAddressLoading(isLoading: Boolean) {
        uiState.update { currentState ->
            currentState.copy(isLoadingIpAddress = isLoading)
        }
    }

    /**
     * Replaces every `uiState` field with its default, including loaded servers and map data,
     * while `mapRenderState` keeps its current value.
     */
    private inline fun resetState() {
        uiState.value = MapUiState()
    }

}
