package callbacks

import app.map.state.OnFavouriteClicked
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.OnEmailChanged
import mapevent.SelectCity
import vpn.data.MapMarker

/**
 * Adapts one value handed over by a map component to the callback it wraps; [kind] says how.
 * 9: a marker tapped on the world map is chosen ([SelectCity]).
 * 12: a city row's more button toggles the city as a favourite ([OnFavouriteClicked]).
 * 13/15: a country row (its name) connects to the country through its first city in [markers].
 * 14/16: a city row (its marker) goes to the callback as is.
 * 17: the add-e-mail field's edited text goes to the callback as [OnEmailChanged].
 */
class MapCallbackAdapter(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
    private val markers: Map<String, List<MapMarker>> = emptyMap(),
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            9 -> callback(SelectCity(value as MapMarker))
            12 -> callback(OnFavouriteClicked(value as MapMarker))
            17 -> callback(OnEmailChanged(value as String))
            13, 15 -> markers[value as String]?.firstOrNull()?.let(callback)
            else -> callback(value)
        }
    }
}
