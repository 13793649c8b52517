/*
 * Turns one input into a view model event chosen by actionId: ids 0 to 3 treat the input as a
 * marker and send a favourite-click event, and any other id treats it as a search string.
 */
package pridanix.tv.ui.screens.allservers

import com.dordarix.vpn.ui.features.map.MapViewModel

import app.map.state.OnFavouriteClicked
import app.map.state.OnSearchValueChanged
import vpn.data.MapMarker

/**
 * Forwards a marker or a search value to the view model as an event.
 */
class MarkerClickHandler(
    private val onEvent: MapViewModel,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        // Each branch casts the input, so a type that does not match the id throws
        // ClassCastException, e.g. a String passed with id 2.
        when (actionId) {
            0 -> {
                val marker = input as MapMarker
                onEvent.onEvent(OnFavouriteClicked(marker))
            }
            1 -> {
                val marker = input as MapMarker
                onEvent.onEvent(OnFavouriteClicked(marker))
            }
            2 -> {
                val marker = input as MapMarker
                onEvent.onEvent(OnFavouriteClicked(marker))
            }
            3 -> {
                val marker = input as MapMarker
                onEvent.onEvent(OnFavouriteClicked(marker))
            }
            else -> {
                val searchValue = input as String
                onEvent.onEvent(OnSearchValueChanged(searchValue))
            }
        }
    }
}
