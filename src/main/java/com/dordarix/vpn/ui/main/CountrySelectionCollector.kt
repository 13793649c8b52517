/*
 * Handles a chosen server location. It finds the country in the stored map markers, saves the city
 * and country to preferences, then sends a connection request and publishes a success state
 * through the view model.
 */
package com.dordarix.vpn.ui.main

import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.dordarix.vpn.ui.common.Success
import kotlinx.coroutines.flow.FlowCollector
import vpn.data.VpnConnect

class CountrySelectionCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Any?> {
    suspend fun onCountrySelected(vpnConnect: VpnConnect) {
        val capturedVpnConnect: VpnConnect = vpnConnect
        val cityName: String = capturedVpnConnect.city
        val markerList: List<MapMarkerDomain> = viewModel.userPreferencesManager.getMapInformation().markers
        // Takes the first marker whose city matches exactly; if none matches, the country is
        // stored and sent as an empty string.
        val markerData: MapMarkerDomain? = markerList.firstOrNull { marker -> marker.city == cityName }
        val countryNameOrEmpty: String = markerData?.countryName ?: ""
        val capturedViewModel: MainViewModel = viewModel

        capturedViewModel.preferencesManager.setSelectedCity(capturedVpnConnect.city)
        capturedViewModel.connectionPreferencesManager.setCity(capturedVpnConnect.city)
        capturedViewModel.connectionPreferencesManager.setCountry(countryNameOrEmpty)
        capturedViewModel.connectionPreferencesManager.setPausedCity("")

        // The connection request carries the country found above, while the UI state below gets
        // the object as it was received.
        val updatedConnect: VpnConnect = capturedVpnConnect.copy(country = countryNameOrEmpty)
        capturedViewModel.connectRequests.emit(updatedConnect)

        capturedViewModel.mutableVpnUiState.emit(Success(capturedVpnConnect))
    }

    override suspend fun emit(value: Any?) {
        onCountrySelected(value as VpnConnect)
    }
}
