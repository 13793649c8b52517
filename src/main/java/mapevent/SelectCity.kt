package mapevent

import app.map.state.MapEvent
import vpn.data.MapMarker

/** A city chosen on the map; marker is null when the tap does not match the selected city. */
data class SelectCity(val marker: MapMarker?) : MapEvent
