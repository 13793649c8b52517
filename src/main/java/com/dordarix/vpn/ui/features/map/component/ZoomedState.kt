package com.dordarix.vpn.ui.features.map.component

import androidx.compose.runtime.MutableState

/** The getter of the map's delegated `isZoomed` state (ActionDispatcher kind 25 reads it). */
fun isZoomed(state: MutableState<Boolean>): Boolean = state.value
