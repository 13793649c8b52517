package com.dordarix.vpn.ui.features.map

/** What MapScreenLambda's state update (kind 2) reads from the map screen's model. */
class MapScreenModel(val connectingToCity: String)
