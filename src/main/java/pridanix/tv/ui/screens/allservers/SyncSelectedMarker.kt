package pridanix.tv.ui.screens.allservers

import androidx.compose.runtime.MutableState
import vpn.data.MapMarker

/**
 * Points selectedMarker at the marker in markers with the same id, or at null if there is none.
 */
suspend fun syncSelectedMarker(selectedMarker: MutableState<MapMarker?>, markers: List<MapMarker>) {
    // A match is found by id only. A null selection stays null.
    selectedMarker.value = (selectedMarker.value as MapMarker?)?.let { current ->
        markers.find { it.id == current.id }
    }
}
