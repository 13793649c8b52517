package com.dordarix.vpn.ui.common

/** Read by the map's registration branch (MapViewModelCollector): while set, every authorised value reloads the user state. Nothing sets it. */
var forceStateReload: Boolean = false
