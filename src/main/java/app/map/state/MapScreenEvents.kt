package app.map.state

/** Sent by ActionInvoker kind 10 (the map's expiry banner skip). */
object OnZoomOutClicked : MapEvent

/** Sent by ActionInvoker kind 16; MapViewModel has no branch for it. */
object OnFilterClicked : MapEvent
