package pridanix.tv.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import vpn.data.MapInformation
import vpn.data.MapMarker

/**
 * Returns a builder that adds three items in a fixed order: header, map, server grid. listState
 * indices follow this order, so reordering shifts scroll positions.
 */
fun HomeTvScreenLazyColumnContent(
    state: MapInformation,
    showMenu: Boolean,
    showSearch: Boolean,
    showFilters: Boolean,
    isRefreshing: Boolean,
    isMapLoaded: Boolean,
    selectedCity: MutableState<String>,
    onCitySelected: (String) -> Unit,
    onMarkerClick: () -> Unit,
    onServerClick: () -> Unit,
    menuExpanded: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    onRefresh: () -> Unit,
    onDismiss: () -> Unit,
    title: String,
    listState: MutableState<LazyListState>,
    selectedMarker: Ref.ObjectRef<MapMarker?>,
    onItemFocus: () -> Unit,
    focusRequesters: Map<String, FocusRequester>,
    currentFocusedIndex: MutableState<Int?>,
    isFirstItemFocused: MutableState<Boolean>
): LazyListScope.() -> Unit = {
        item {
            // Only the header gets the search, filter and title inputs, and the list state itself.
            ConnectionStatusTvHeader(
                state = state,
                showMenu = showMenu,
                showSearch = showSearch,
                showFilters = showFilters,
                isRefreshing = isRefreshing,
                isMapLoaded = isMapLoaded,
                selectedCity = selectedCity,
                onCitySelected = onCitySelected,
                onMarkerClick = onMarkerClick,
                onServerClick = onServerClick,
                menuExpanded = menuExpanded,
                searchQuery = searchQuery,
                onRefresh = onRefresh,
                onDismiss = onDismiss,
                title = title,
                listState = listState,
                selectedMarker = selectedMarker
            )
        }

        item {
            // The map and grid share one focusRequesters map and the same focus-index and
            // first-item states, so focus tracked in one is seen by the other.
            MapTvSection(
                state = state,
                showMenu = showMenu,
                isMapLoaded = isMapLoaded,
                selectedCity = selectedCity,
                onCitySelected = onCitySelected,
                onServerClick = onServerClick,
                onRefresh = onRefresh,
                onItemFocus = onItemFocus,
                menuExpanded = menuExpanded,
                focusRequesters = focusRequesters,
                selectedMarker = selectedMarker,
                currentFocusedIndex = currentFocusedIndex,
                isFirstItemFocused = isFirstItemFocused
            )
        }

        item {
            // Same inputs as the map plus onMarkerClick, which the map section does not take.
            ServerGridTvSection(
                state = state,
                showMenu = showMenu,
                isMapLoaded = isMapLoaded,
                selectedCity = selectedCity,
                onCitySelected = onCitySelected,
                onServerClick = onServerClick,
                onRefresh = onRefresh,
                onItemFocus = onItemFocus,
                onMarkerClick = onMarkerClick,
                menuExpanded = menuExpanded,
                focusRequesters = focusRequesters,
                selectedMarker = selectedMarker,
                currentFocusedIndex = currentFocusedIndex,
                isFirstItemFocused = isFirstItemFocused
            )
        }
    }
