/*
 * Describes one map marker with its position, location, gateway list, flags, status and connection
 * state.
 */
package com.dordarix.vpn.domain.model

import com.dordarix.vpn.ui.model.ConnectionState
import vpn.data.GeoPosition

/**
 * Only status and countryCode have defaults, NOT_FOCUSED and null.
 */
data class MapMarkerDomain(
    val id: String,
    val position: GeoPosition,
    val status: MapMarkerStatus = MapMarkerStatus.NOT_FOCUSED,
    val countryName: String,
    val countryCode: String? = null,
    val connectionState: ConnectionState,
    val city: String,
    val apiGateways: List<String>,
    val isFavourite: Boolean,
    val isPrivate: Boolean
)
