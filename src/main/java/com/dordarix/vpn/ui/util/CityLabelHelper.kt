/*
 * Chooses the city text to show: the selected profile's city, or the last known label while
 * connected or connecting with a profile whose city is empty.
 */
package com.dordarix.vpn.ui.util

import org.strongswan.android.data.VpnProfile
import org.strongswan.android.logic.VpnStateService

fun resolveCityLabel(
    selectedProfile: VpnProfile?,
    vpnState: VpnStateService.State?,
    lastKnownCityLabel: String
): String {
    val currentCity = selectedProfile?.city ?: ""
    val isConnectedOrConnecting = vpnState == VpnStateService.State.CONNECTED || vpnState == VpnStateService.State.CONNECTING
    return if (selectedProfile != null && isConnectedOrConnecting && currentCity.isEmpty() && lastKnownCityLabel.isNotEmpty()) {
        lastKnownCityLabel
    } else {
        currentCity
    }
}
