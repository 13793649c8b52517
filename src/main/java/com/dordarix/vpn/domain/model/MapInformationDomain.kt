/*
 * Carries map state as city names, marker lists and a connection state; with all defaults it is
 * DISCONNECTED with empty lists.
 */
package com.dordarix.vpn.domain.model

import com.dordarix.vpn.ui.model.ConnectionState

data class MapInformationDomain(
    val selectedCity: String = "",
    val connectedCity: String = "",
    val connectingToCity: String = "",
    val pausedCity: String = "",
    val markers: List<MapMarkerDomain> = emptyList(),
    val recentConnections: List<MapMarkerDomain> = emptyList(),
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED
)
