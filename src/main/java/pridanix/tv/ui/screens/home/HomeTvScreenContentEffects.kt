package pridanix.tv.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import vpn.data.MapMarker

/**
 * If the marker's id no longer appears in allMarkers, the selection becomes null; a null selection
 * stays null.
 */
fun selectedMarkerEffect(
    allMarkers: List<MapMarker>,
    selectedMarker: Ref.ObjectRef<MapMarker?>
) {
    // Re-resolve the selected marker by id against the current marker list
    selectedMarker.element = selectedMarker.element?.let { current ->
        allMarkers.find { it.id == current.id }
    }
}

fun focusSelectedCityEffect(
    showMenu: MutableState<Boolean>,
    selectedCity: MutableState<String>,
    focusRequesters: Map<String, FocusRequester>,
    menuFocusRequester: FocusRequester
) {
    // Focus the menu while it is shown, otherwise the selected city's item
    if (showMenu.value) {
        menuFocusRequester.requestFocus()
    } else if (focusRequesters.isNotEmpty() && selectedCity.value.isNotEmpty()) {
        // A city with no registered requester is skipped without focusing anything.
        focusRequesters[selectedCity.value]?.requestFocus()
    }
}
