package pridanix.tv.ui.screens.allservers

import androidx.compose.runtime.Z_2
import vpn.data.MapMarker

/**
 * Points selectedMarker at the marker in markers with the same id, or at null if there is none.
 */
suspend fun syncSelectedMarker(selectedMarker: Z_2, markers: List<MapMarker>) {
    // A match is found by id only. A null selection stays null.
    selectedMarker.value = (selectedMarker.value as MapMarker?)?.let { current ->
        markers.find { it.id == current.id }
    }
}
