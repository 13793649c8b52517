package pridanix.tv.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import pridanix.tv.ui.screens.home.model.HomeScreenButtonType
import vpn.data.MapInformation
import vpn.data.MapMarker

// The three items of HomeTvScreenLazyColumnContent under the names and parameter names that builder
// calls them by: each runs its compiled item body (ConnectionItemContent, MapItemContent,
// ServerGridItemContent) with the same arguments in the same order. The builder's parameter types
// are the decompiler's guesses; the item bodies take the states and callbacks as their own types.
// Written from that builder and the item classes.

@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.ConnectionStatusTvHeader(
    state: MapInformation, showMenu: Boolean, showSearch: Boolean, showFilters: Boolean, isRefreshing: Boolean,
    isMapLoaded: Boolean, selectedCity: MutableState<String>, onCitySelected: (String) -> Unit,
    onMarkerClick: () -> Unit, onServerClick: () -> Unit, menuExpanded: MutableState<Boolean>,
    searchQuery: MutableState<String>, onRefresh: () -> Unit, onDismiss: () -> Unit, title: String,
    listState: MutableState<LazyListState>, selectedMarker: Ref.ObjectRef<MapMarker?>,
) = ConnectionItemContent(
    state, showMenu, showSearch, showFilters, isRefreshing, isMapLoaded, selectedCity as MutableState<Boolean>,
    onCitySelected as (Boolean) -> Unit, onMarkerClick, onServerClick, menuExpanded,
    searchQuery as MutableState<HomeScreenButtonType>, onRefresh, onDismiss, title,
    listState as MutableState<MapMarker?>, selectedMarker,
)(this, currentComposer, 0)

@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.MapTvSection(
    state: MapInformation, showMenu: Boolean, isMapLoaded: Boolean, selectedCity: MutableState<String>,
    onCitySelected: (String) -> Unit, onServerClick: () -> Unit, onRefresh: () -> Unit, onItemFocus: () -> Unit,
    menuExpanded: MutableState<Boolean>, focusRequesters: Map<String, FocusRequester>,
    selectedMarker: Ref.ObjectRef<MapMarker?>, currentFocusedIndex: MutableState<Int?>,
    isFirstItemFocused: MutableState<Boolean>,
) = MapItemContent(
    state, showMenu, isMapLoaded, selectedCity as MutableState<Boolean>, onCitySelected as (Boolean) -> Unit,
    onServerClick, onRefresh, onItemFocus, menuExpanded, focusRequesters, selectedMarker,
    currentFocusedIndex as MutableState<Boolean>, isFirstItemFocused,
)(this, currentComposer, 0)

@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.ServerGridTvSection(
    state: MapInformation, showMenu: Boolean, isMapLoaded: Boolean, selectedCity: MutableState<String>,
    onCitySelected: (String) -> Unit, onServerClick: () -> Unit, onRefresh: () -> Unit, onItemFocus: () -> Unit,
    onMarkerClick: () -> Unit, menuExpanded: MutableState<Boolean>, focusRequesters: Map<String, FocusRequester>,
    selectedMarker: Ref.ObjectRef<MapMarker?>, currentFocusedIndex: MutableState<Int?>,
    isFirstItemFocused: MutableState<Boolean>,
) = ServerGridItemContent(
    state, showMenu, isMapLoaded, selectedCity as MutableState<Boolean>, onCitySelected as (Boolean) -> Unit,
    onServerClick, onRefresh, onItemFocus, onMarkerClick, menuExpanded, focusRequesters, selectedMarker,
    currentFocusedIndex as MutableState<Boolean>, isFirstItemFocused,
)(this, currentComposer, 0)
