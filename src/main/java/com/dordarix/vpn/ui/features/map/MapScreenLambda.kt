/*
 * Acts as one callable whose behaviour is chosen by kind, and the constructor slots hold different
 * types for each kind. Kinds 0 and 1 send a marker selection and then a connect request through
 * the input dispatcher, start a coroutine that scrolls the list and partially expands the sheet,
 * and call onClick. Any other kind returns a copy of the map UI state. A slot of the wrong type
 * fails its cast with ClassCastException.
 */
package com.dordarix.vpn.ui.features.map

import androidx.compose.foundation.lazy.LazyListState as w_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState as m_2
import com.dordarix.vpn.ui.model.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vpn.data.MapMarker
import app.map.state.MapUiState
import mapevent.SelectCity as MarkerSelected
import app.map.state.OnConnectClicked

/**
 * Map screen lambdas merged into one class: kind 0 handles a server click,
 * kind 1 a country click, any other kind updates the map state.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MapScreenLambda(
    val input: Any?,
    val scope: Any?,
    val onClick: Any?,
    val lazyColumnState: Any?,
    val scaffoldState: Any?,
    val kind: Int,
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any = when (kind) {
        0 -> {
            val marker = argument as MapMarker
            val markerSelectedAction = MarkerSelected(marker = marker)
            // The selection action is always dispatched before the connect request.
            val dispatch = input as (Any?) -> Any?
            dispatch.invoke(markerSelectedAction)
            // isCountry false marks a server tap; kind 1 sends the same pair with true.
            dispatch.invoke(OnConnectClicked(mapMarker = marker, isCountry = false))
            val sheetScaffoldState = scaffoldState as m_2
            val listState = lazyColumnState as w_2
            (scope as CoroutineScope).launch {
                // The launch does not block invoke, so onClick may run before these finish; the
                // scroll to the top ends before the sheet is partially expanded.
                listState.scrollToItem(0)
                sheetScaffoldState.bottomSheetState.partialExpand()
            }
            (onClick as () -> Any?).invoke()
            Unit
        }
        1 -> {
            val marker = argument as MapMarker
            val markerSelectedAction = MarkerSelected(marker = marker)
            val dispatch = input as (Any?) -> Any?
            dispatch.invoke(markerSelectedAction)
            dispatch.invoke(OnConnectClicked(mapMarker = marker, isCountry = true))
            val sheetScaffoldState = scaffoldState as m_2
            val listState = lazyColumnState as w_2
            (scope as CoroutineScope).launch {
                listState.scrollToItem(0)
                sheetScaffoldState.bottomSheetState.partialExpand()
            }
            (onClick as () -> Any?).invoke()
            Unit
        }
        else -> {
            // For this kind the slots carry state values: scope is the screen model, onClick is
            // the favourites list, lazyColumnState is the connection state and scaffoldState is
            // the city map.
            val currentState = argument as MapUiState
            val previousState = input as MapUiState
            // The result keeps currentState except for mapInformation, rebuilt from previousState,
            // and availableCities; filterText is reset on every call.
            currentState.copy(
                mapInformation = previousState.mapInformation.copy(
                    connectingToCity = (scope as MapScreenModel).connectingToCity,
                    filterText = "",
                    favoriteCities = onClick as ArrayList<String>,
                    connectionState = lazyColumnState as ConnectionState
                ),
                availableCities = scaffoldState as LinkedHashMap<String, List<String>>
            )
        }
    }
}
