package com.dordarix.vpn.ui.features.map

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.dordarix.vpn.R
import com.dordarix.vpn.ui.common.VpnUiState
import com.dordarix.vpn.ui.main.MainViewModel
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.util.resolveCityLabel
import app.map.state.MapEvent
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.launch
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.logic.VpnStateService.ErrorState
import org.strongswan.android.logic.VpnStateService.State
import receivers.PermissionResultReceiver
import timber.log.Timber

/**
 * Mirrors the strongSwan VPN state into MapViewModel and vpnUiStateHolder, registering itself as a
 * VpnStateService listener only while started.
 */
class MapFragment : HiltMapFragment<MapViewModel>(), VpnStateService.VpnStateListener {
    /**
     * Stays null until assigned from outside this class; callers check it before using
     * requireVpnService, which throws on null.
     */
    var vpnService: VpnStateService? = null
    /**
     * True between onStart and onStop.
     */
    var started = false

    private val serviceConnection = MapServiceConnection(this)
    private val permissionReceiver = PermissionResultReceiver(4, this)
    /**
     * Scoped to the map_graph back stack entry, so every destination in that graph gets the same
     * MapViewModel instance.
     */
    private val mapViewModelLazy: Lazy<MapViewModel> = navGraphViewModels(R.id.map_graph) { HiltViewModelFactory(requireContext(), findNavController().getBackStackEntry(R.id.map_graph)) }
    private val mainViewModelLazy = activityViewModels<MainViewModel>()

    override fun isStatusBarVisible(): Boolean = false
    override fun isRetryEnabled(): Boolean = true
    override val viewModel: MapViewModel
        get() = mapViewModelLazy.value

    @Composable
    override fun Content() {
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        val signInState by viewModel.signInPromptFlow.collectAsStateWithLifecycle()
        val ipAddressState by viewModel.ipAddressState.collectAsStateWithLifecycle()
        val mainViewModel = mainViewModelLazy.value
        MapScreen(
            state = uiState,
            mode = ipAddressState,
            // The screen's events go to the view model; a disconnect also stops the service here.
            userEvent = { event -> if (event is MapEvent.OnDisconnectClick) disconnectVpn(); (event as? MapEvent)?.let(viewModel::onEvent) },
            onConnectClicked = mainViewModel::handleOnConnectClicked,
            isResumed = signInState,
            modifier = null,
            composer = currentComposer,
            changed = 0,
        )
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onDestroy() {
        // The steps run in order inside one try, so a throw at any step skips the ones after it
        // and is only logged.
        super.onDestroy()
        try {
            viewModel.resetMapState()
            requireActivity().unbindService(serviceConnection)
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(permissionReceiver)
        } catch (e: Exception) {
            Timber.tag(MapFragment::class.simpleName.orEmpty()).e(e.message.orEmpty())
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Map state is reset only when the VPN service is not running, so a rebuilt view keeps
            // the current connection while the tunnel is up.
            if (!CharonVpnService.isVpnServiceRunning) {
                viewModel.resetMapState()
            }
        } catch (e: Exception) {
            Timber.tag("MapFragment").e(e.message.orEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        // The null check comes first so requireVpnService cannot throw; on return to a connected
        // tunnel, the profile's city is restored as both selected and current.
        if (vpnService != null && requireVpnService().state == VpnStateService.State.CONNECTED) {
            val profile = requireVpnService().profile
            profile?.city?.let { city ->
                viewModel.selectedCity = city
                viewModel.currentCity = city
            }
            // Called even when the profile or its city is null, so the connected state is still
            // restored without a city.
            viewModel.onConnectedToCity(ConnectionState.CONNECTED)
        }
    }

    override fun onStart() {
        super.onStart()
        // Not exported, so only broadcasts from this app reach the permission receiver.
        ContextCompat.registerReceiver(
            requireActivity(),
            permissionReceiver,
            IntentFilter("org.strongswan.android.VPN_PERMISSION_RESULT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        started = true
        // If the service is not bound yet, no listener is registered and no sync happens here.
        if (vpnService != null) {
            requireVpnService().registerListener(this)
            syncVpnState()
        }

        val navController = findNavController()
        // Any value set under this key on the current entry's savedStateHandle, true or false,
        // triggers navigation home.
        val subscriptionUpdatedBackStackEntry = navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("ON_SUBSCRIPTION_UPDATED")

        subscriptionUpdatedBackStackEntry?.observe(
            viewLifecycleOwner,
            {
                val action = R.id.action_map_fragment_to_home
                navController.navigate(action)
            }
        )
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(permissionReceiver)
        started = false
        if (vpnService != null) {
            requireVpnService().unregisterListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val serviceIntent = Intent(requireContext(), VpnStateService::class.java)
        requireActivity().bindService(serviceIntent, serviceConnection, android.content.Context.BIND_AUTO_CREATE)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches CREATED and is cancelled
            // when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModelLazy.value.vpnUiState.collect(MapViewModelCollector(5, this@MapFragment))
            }
        }
    }

    fun requireVpnService(): VpnStateService {
        return vpnService ?: throw UninitializedPropertyAccessException("vpnService")
    }

    override fun stateChanged() {
        // Callbacks that arrive while no service is set are dropped with a log line.
        if (vpnService == null) {
            Timber.tag("MapFragment").i("stateChanged() ignored: vpnService is not initialized")
            return
        }
        syncVpnState()
    }

    fun disconnectVpn() {
        // The view model and vpnUiStateHolder are set to disconnected before the null check, so
        // the UI shows disconnected even when no service is set.
        viewModel.onDisconnected(ConnectionState.DISCONNECTED, false)
        vpnUiStateHolder.setState(VpnUiState.DISCONNECTED)
        if (vpnService == null) {
            Timber.tag("MapFragment").i("Ignoring disconnect: vpnService is not initialized yet")
            return
        }
        requireVpnService().disconnect()
    }

    /**
     * Callers must make sure vpnService is set, because every requireVpnService call here throws
     * otherwise.
     */
    fun syncVpnState() {
        val state = requireVpnService().state
        viewModel.vpnState = state

        // Paused only when the connection state is PAUSED and a paused city is recorded; PAUSED
        // with an empty pausedCity counts as not paused.
        val isPaused = viewModel.uiStateFlow.value.mapInformation.connectionState == ConnectionState.PAUSED &&
            viewModel.uiStateFlow.value.mapInformation.pausedCity.isNotEmpty()

        // Any error state ends the tunnel and reports the error, and the state switch below is
        // skipped.
        if (requireVpnService().errorState != ErrorState.NO_ERROR) {
            requireVpnService().disconnect()
            viewModel.onConnectionError()
            return
        }

        // The label is built from the active profile, the current state and the last connected
        // city, and is used by the CONNECTING and CONNECTED branches.
        val cityLabel = resolveCityLabel(
            selectedProfile = requireVpnService().profile,
            vpnState = state,
            lastKnownCityLabel = viewModel.lastConnectedServerCity,
        )

        when (state) {
            State.DISABLED -> {
                vpnUiStateHolder.setState(VpnUiState.DISCONNECTED)
                viewModel.currentCity = ""
                viewModel.onDisconnected(
                    connectionState = ConnectionState.DISCONNECTED,
                    isPaused = isPaused || CharonVpnService.isVpnServiceRunning,
                )
            }
            State.CONNECTING -> {
                vpnUiStateHolder.setState(VpnUiState.CONNECTING)
                viewModel.selectCity(cityLabel)
                viewModel.updateConnectionState(ConnectionState.CONNECTING)
            }
            State.CONNECTED -> {
                // A CONNECTED callback while paused only sets the holder to PAUSED; the city is
                // not saved and onConnectedToCity is not called.
                if (isPaused) {
                    vpnUiStateHolder.setState(VpnUiState.PAUSED)
                    Timber.tag("MapFragment").w("Ignoring CONNECTED callback while UI is paused")
                } else {
                    vpnUiStateHolder.setState(VpnUiState.CONNECTED)
                    // The city is saved before the connected state is reported to the view model.
                    viewModel.saveSelectedCity(cityLabel)
                    viewModel.onConnectedToCity(ConnectionState.CONNECTED)
                }
            }
            State.DISCONNECTING -> {
                // Only the holder changes here; the view model keeps its state until DISABLED or
                // TIMER_REACHED arrives.
                vpnUiStateHolder.setState(VpnUiState.DISCONNECTED)
            }
            State.TIMER_REACHED -> {
                // Handled like DISABLED: the current city is cleared and the view model is told
                // the tunnel is disconnected.
                vpnUiStateHolder.setState(VpnUiState.DISCONNECTED)
                viewModel.currentCity = ""
                viewModel.onDisconnected(
                    connectionState = ConnectionState.DISCONNECTED,
                    isPaused = isPaused || CharonVpnService.isVpnServiceRunning,
                )
            }
        }
    }
}
