package pridanix.tv.ui.screens.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.dordarix.vpn.ui.model.ConnectionState
import vpn.data.MapInformation
import vpn.data.MapMarker
import app.map.state.MapUiState

/**
 * Moves focus to the city that is connected or being connected to.
 */
@Composable
internal fun syncFocusedCityEffect(
    mapInfo: MapInformation,
    focusRequesters: Map<String, FocusRequester>,
) {
    // Restarts whenever any of the three values changes, cancelling the previous run.
    LaunchedEffect(mapInfo.connectionState, mapInfo.connectedCity, mapInfo.connectingToCity) {
        val targetId = when (mapInfo.connectionState) {
            // Only CONNECTED and CONNECTING give a target; every other state yields an empty id.
            ConnectionState.CONNECTED -> mapInfo.connectedCity
            ConnectionState.CONNECTING -> mapInfo.connectingToCity
            else -> ""
        }
        if (r8.e_2.b0(targetId)) return@LaunchedEffect

        // Nothing happens when no entry has registered a requester under this key.
        focusRequesters[targetId]?.a()
    }
}

/**
 * Handles focus management when menu state changes.
 */
@Composable
internal fun focusSelectedItemEffect(
    menuFocusRequester: FocusRequester,
    focusRequesters: Map<String, FocusRequester>,
    searchFieldRequester: FocusRequester,
    showMenu: MutableState<Boolean>,
    selectedCity: MutableState<String>,
) {
    // Also runs on first composition, so with the menu hidden it at once targets the selected
    // entry or the search field.
    LaunchedEffect(showMenu.value) {
        if (showMenu.value) {
            menuFocusRequester.a()
        } else {
            // Focus the last focused item (selected city), else the search field
            val cityId = selectedCity.value
            if (cityId.isNotEmpty()) {
                // A key with no registered requester does nothing, with no fallback to the search
                // field.
                focusRequesters[cityId]?.a()
            } else {
                // No city selected - focus search field directly
                searchFieldRequester.a()
            }
        }
    }
}

/**
 * Syncs selected marker with latest map state to reflect real-time connection changes.
 */
@Composable
internal fun syncSelectedMarkerEffect(
    selectedMarker: MutableState<MapMarker?>,
    state: MapUiState,
) {
    LaunchedEffect(state.allMarkers) {
        val currentSelectedMarker = selectedMarker.value
        selectedMarker.value =
            if (currentSelectedMarker != null) {
                // Looked up by id so the menu sees fresh data; becomes null once the marker leaves
                // the list.
                state.allMarkers.find { it.id == currentSelectedMarker.id }
            } else {
                null
            }
    }
}
