/*
 * MapEvent carrying the marker to connect to, possibly null, and a country flag.
 */
package app.map.state

import vpn.data.MapMarker

data class OnConnectClicked(
    val mapMarker: MapMarker?,
    val isCountry: Boolean
) : MapEvent
