package mapevent

import app.map.state.MapEvent
import vpn.data.MapMarker

/** Closes the city sheet for marker; switchConnection tells whether a running connection is switched. */
data class Dismiss(val marker: MapMarker?, val switchConnection: Boolean) : MapEvent
