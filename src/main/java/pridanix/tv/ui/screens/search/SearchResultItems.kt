/*
 * Builds two grid-item lambdas for search results. Each turns the MapMarker at the given index of
 * items into one ConnectionButton. Both register a FocusRequester in the shared focusRequesters
 * map under a string key and write that key into selectedCity when the entry gains focus. On long
 * click they fill selectedMarker and raise showMenu, state that the search screen's effects read
 * to open the menu and return focus. An entry shows as the active connection only while the map is
 * CONNECTED and connectedCity equals its city; every entry shows connecting while connectingToCity
 * is non-empty.
 */
package pridanix.tv.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.Modifier
import com.dordarix.vpn.ui.model.ConnectionState
import pridanix.tv.ui.screens.home.compose.ConnectionButton
import vpn.data.MapInformation
import vpn.data.MapMarker
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp

/**
 * Grid items for the city and country search results.
 */
internal class SearchResultItems(
    private val items: List<MapMarker>,
    private val focusRequesters: MutableMap<String, FocusRequester>,
    private val mapInfo: MapInformation,
    private val onSelect: (MapMarker) -> Unit,
    private val onOpen: () -> Unit,
    private val selectedCity: MutableState<String>,
    private val enabled: Boolean,
    private val highlighted: Boolean,
    private val selectedMarker: MutableState<MapMarker?>,
    private val showMenu: MutableState<Boolean>,
    private val menuExpanded: MutableState<Boolean>,
) {
    /** City entry; its focus key is "countryCode_city". */
    val cityItem: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        val city = items[index]
        val cityKey = (city.countryCode + "_" + city.city)
        val focusRequester =
            focusRequesters.getOrPut(cityKey) {
                // The requester is created only the first time a key is seen, and later
                // recompositions reuse it. For example, countryCode "DE" and city "Berlin" give
                // the key "DE_Berlin". Country entries write into the same map, so a country key
                // equal to a city key would share this requester.
                FocusRequester()
            }
        val cityName = city.city
        val isActiveConnection =
            mapInfo.connectionState == ConnectionState.CONNECTED && mapInfo.connectedCity == cityName
        val isConnecting = mapInfo.connectingToCity.length > 0
        val modifier = Modifier.heightIn(min = 100.dp).focusRequester(focusRequester)
        val onClick =
            remember(onSelect, city) {
                { onSelect(city) }
            }
        // Remembers the focused entry so focus can return to it
        val onFocused =
            remember(selectedCity, cityKey) {
                { selectedCity.value = cityKey }
            }
        // Opens the context menu for this entry
        val onLongClick =
            remember(selectedCity, cityKey, city) {
                {
                    // A long click records the entry both as the focus target (selectedCity) and
                    // as the menu subject (selectedMarker). It then clears menuExpanded before
                    // setting showMenu, so each opening starts with menuExpanded false.
                    selectedCity.value = cityKey
                    selectedMarker.value = city
                    menuExpanded.value = false
                    showMenu.value = true
                }
            }
        ConnectionButton(
            city.flagId,
            city.countryName,
            cityName,
            onClick,
            onOpen,
            onOpen,
            onFocused,
            onLongClick,
            modifier,
            isActiveConnection,
            enabled,
            0.0f,
            isConnecting,
            highlighted,
            currentComposer,
            0,
        )
    }

    /** Country entry; its focus key is the marker id, or the city when the id is empty. */
    val countryItem: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        val country = items[index]
        val countryId = country.id
        val countryKey = if (countryId.length == 0) country.city else countryId
        val focusRequester =
            focusRequesters.getOrPut(countryKey) {
                // The marker id is the key unless it is empty. An id of "42" gives the key "42",
                // while an empty id with city "Paris" gives "Paris". Requesters are created once
                // per key and reused.
                FocusRequester()
            }
        val cityName = country.city
        val isActiveConnection =
            mapInfo.connectionState == ConnectionState.CONNECTED && mapInfo.connectedCity == cityName
        val isConnecting = mapInfo.connectingToCity.length > 0
        val modifier = Modifier.heightIn(min = 100.dp).focusRequester(focusRequester)
        val onClick =
            remember(onSelect, country) {
                { onSelect(country) }
            }
        // Remembers the focused entry so focus can return to it
        val onFocused =
            remember(selectedCity, countryKey) {
                { selectedCity.value = countryKey }
            }
        // Opens the context menu for this entry
        val onLongClick =
            remember(selectedCity, countryKey, country) {
                {
                    // This follows the same order as the city entry, but selectedCity receives the
                    // id-based key, so restoring focus looks the entry up under that key rather
                    // than under a city name.
                    selectedCity.value = countryKey
                    selectedMarker.value = country
                    menuExpanded.value = false
                    showMenu.value = true
                }
            }
        ConnectionButton(
            country.flagId,
            country.countryName,
            cityName,
            onClick,
            onOpen,
            onOpen,
            onFocused,
            onLongClick,
            modifier,
            isActiveConnection,
            enabled,
            0.0f,
            isConnecting,
            highlighted,
            currentComposer,
            0,
        )
    }
}
