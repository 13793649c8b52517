/*
 * Collects pairs of map information and a registration flag and pushes each one into MapViewModel.
 * On every emit it stores the map data, rebuilds the grouped country map and marks the UI loaded.
 * It then reconciles the connection state with the VPN service and saved preferences, and finally
 * restores the last saved city when none is current. The steps run in this order and share the
 * view model's currentCity.
 */
package com.dordarix.vpn.ui.features.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import com.dordarix.vpn.ui.model.ConnectionState

import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService

import mapsupport.groupMarkers
import vpn.data.MapInformation
import app.ui.map.BaseUiStateLoaded

/** Applies each map information update, with its registration flag, to the view model's state. */
class MapStateCollector(val viewModel: MapViewModel) : FlowCollector<Pair<MapInformation, Boolean>> {

    override suspend fun emit(value: Pair<MapInformation, Boolean>) {
        val newVal = value.component1()
        val payload: Boolean = value.component2()

        viewModel.mapInformation = newVal
        val countries = groupMarkers(newVal.markers)
        viewModel._uiState.update {
            it.copy(
                mapInformation = newVal,
                isRegistered = payload,
                isUserHasActiveSubscription = viewModel.isConnecting,
                countriesMap = countries,
                allMarkers = newVal.markers,
            )
        }
        viewModel.uiState.update { BaseUiStateLoaded }

        // With a current city, a CONNECTED service state reports a connection, and CONNECTING only
        // updates the state. Any other state does nothing here.
        if (viewModel.currentCity.length > 0) {
            val state = viewModel.vpnState
            if (state == VpnStateService.State.CONNECTED) {
                viewModel.onConnectedToCity(ConnectionState.CONNECTED)
            } else if (state == VpnStateService.State.CONNECTING) {
                viewModel.updateConnectionState(ConnectionState.CONNECTING)
            }
        }
        // This check is independent of the one above. For example, a current city with the service
        // CONNECTED but an empty connectedCity calls onConnectedToCity above and then
        // onDisconnected here.
        if (newVal.connectedCity.length > 0 && viewModel.currentCity.length > 0 &&
            viewModel.preferencesManager.getConnectedCity().length > 0
        ) {
            viewModel.currentCity = newVal.connectedCity
            viewModel.onConnectedToCity(ConnectionState.CONNECTED)
        } else {
            viewModel.onDisconnected(ConnectionState.DISCONNECTED, CharonVpnService.isVpnServiceRunning)
        }
        // currentCity is replaced above only when it was already non-empty. This branch therefore
        // runs only when no city was current, and selects the saved city if one exists.
        if (viewModel.currentCity.length == 0) {
            val city = viewModel.preferencesManager.preferences.getString("LastConnectedServerCity", "") ?: ""
            if (city.length > 0) {
                viewModel.selectCity(city)
            }
        }
    }
}
