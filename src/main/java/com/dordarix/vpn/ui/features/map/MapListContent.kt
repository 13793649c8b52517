package com.dordarix.vpn.ui.features.map

import actions.ActionAdapter
import pridanix.tv.ui.screens.splittunneling.EmptyTabContent
import callbacks.MapCallbackAdapter
import com.dordarix.vpn.ui.features.map.component.MapComponents
import com.dordarix.vpn.ui.features.map.component.MarkerActionAdapter
import com.dordarix.vpn.ui.features.map.component.MatchesHeader
import com.dordarix.vpn.ui.features.map.model.MapTab
import vpn.data.MapInformation
import vpn.data.MapMarker
import app.ui.util2.UiHelpers
import app.ui.compose2.ScreenContent
import app.ui.compose2.ScreenContentLambda

class MapListContent(
    @JvmField val tab: MapTab,
    @JvmField val searchValue: String,
    @JvmField val state: MapInformation,
    @JvmField val allMarkers: List<MapMarker>,
    @JvmField val markersByCountry: Map<String, List<MapMarker>>,
    @JvmField val expandedCountries: androidx.compose.runtime.snapshots.s_2,
    @JvmField val onServerClicked: (Any?) -> Unit,
    @JvmField val onCountryClicked: (Any?) -> Unit,
    @JvmField val onEmptyAction: (Any?) -> Unit,
) : (androidx.compose.foundation.lazy.i) -> Unit {
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.i) {
        // Surrounding whitespace is dropped, so a query of only spaces counts as empty and shows
        // the grouped list instead of search results.
        val query = this.searchValue.trim()
        // serverAction and emptyAction both wrap onEmptyAction, which the sheet fills with its tab
        // callback.
        val serverAction = MapCallbackAdapter(this.onEmptyAction, 12)
        val emptyAction = ActionAdapter(this.onEmptyAction, 17)
        val modifier = androidx.compose.ui.l_2.b
        val tab_v = this.tab

        // Markers of the current tab grouped by country, keeping only countries with matches
        val filteredMap = when (tab_v) {
            // Grouping happens before filtering, and filterValues then drops every country whose
            // list is empty, so a country header never appears without rows.
            MapTab.RECENT -> {
                this.state.recentConnections.groupBy { it.countryName }.mapValues { UiHelpers.filterByQuery(query, it.value) }.filterValues { it.any() }
            }
            MapTab.FAVOURITE -> {
                // Favourites are taken from allMarkers and regrouped by countryName here.
                this.allMarkers.filter { it.isFavourite }.groupBy { it.countryName }.mapValues { UiHelpers.filterByQuery(query, it.value) }.filterValues { it.any() }
            }
            MapTab.ALL_COUNTRIES -> {
                // markersByCountry is already grouped, so only filtering is applied.
                this.markersByCountry.mapValues { UiHelpers.filterByQuery(query, it.value) }.filterValues { it.any() }
            }
        }

        if (query.isEmpty()) {
            // An empty filteredMap means nothing in this tab matches, so the tab's empty content
            // is shown instead of groups.
            if (filteredMap.isNotEmpty()) {
                MapComponents.countryGroups(lazyColumn, filteredMap, MapCallbackAdapter(this.onCountryClicked, 13), MapCallbackAdapter(this.onServerClicked, 14), MarkerActionAdapter(serverAction, 0), this.expandedCountries, this.state.selectedCity, this.state.connectedCity, this.state.connectingToCity, this.state.connectionState, this.state.markers, y.b_2.u(modifier, 16f, 8f))
            } else {
                androidx.compose.foundation.lazy.i.p(lazyColumn, androidx.compose.runtime.internal.a_2(-2005149089, EmptyTabContent(tab_v, modifier, emptyAction, 2), true))
            }
        } else {
            // In search mode the grouped rows use filterByName, while the two headers below come
            // from partitionByQuery.
            val searchGrouped = when (tab_v) {
                MapTab.RECENT -> {
                    state.recentConnections.groupBy { it.countryName }.mapValues { UiHelpers.filterByName(query, it.value) }.filterValues { it.any() }
                }
                MapTab.FAVOURITE -> {
                    allMarkers.filter { it.isFavourite }.groupBy { it.countryName }.mapValues { UiHelpers.filterByName(query, it.value) }.filterValues { it.any() }
                }
                MapTab.ALL_COUNTRIES -> {
                    markersByCountry.mapValues { UiHelpers.filterByName(query, it.value) }.filterValues { it.any() }
                }
            }

            val locationMatches = when (tab_v) {
                MapTab.RECENT -> UiHelpers.partitionByQuery(query, state.recentConnections)
                MapTab.FAVOURITE -> UiHelpers.partitionByQuery(query, allMarkers.filter { it.isFavourite })
                // This tab partitions allMarkers rather than markersByCountry.
                MapTab.ALL_COUNTRIES -> UiHelpers.partitionByQuery(query, allMarkers)
            }

            // The no-results content, given the query, is shown only when there are neither
            // country nor state matches.
            if (locationMatches.first.isEmpty() && locationMatches.second.isEmpty()) {
                androidx.compose.foundation.lazy.i.p(lazyColumn, androidx.compose.runtime.internal.a_2(-1619613601, ScreenContent(tab_v, emptyAction, modifier, query), true))
            } else {
                val (countryMatches, stateMatches) = locationMatches
                // Each section is emitted only if it has matches, so either header can appear
                // alone; country matches always come before state matches.
                if (countryMatches.isNotEmpty()) {
                    androidx.compose.foundation.lazy.i.p(lazyColumn, androidx.compose.runtime.internal.a_2(-1320782533, MatchesHeader(countryMatches, modifier, 1), true))
                    MapComponents.countryGroups(lazyColumn, searchGrouped, MapCallbackAdapter(this.onCountryClicked, 15), MapCallbackAdapter(this.onCountryClicked, 16), MarkerActionAdapter(serverAction, 1), this.expandedCountries, this.state.selectedCity, this.state.connectedCity, this.state.connectingToCity, this.state.connectionState, this.state.markers, y.b_2.u(modifier, 16f, 8f))
                }
                if (stateMatches.isNotEmpty()) {
                    androidx.compose.foundation.lazy.i.p(lazyColumn, androidx.compose.runtime.internal.a_2(-1121147484, MatchesHeader(stateMatches, modifier, 0), true))
                    androidx.compose.foundation.lazy.i.p(lazyColumn, androidx.compose.runtime.internal.a_2(-1354068531, ScreenContentLambda(stateMatches, this.state, modifier, this.onServerClicked, serverAction), true))
                }
            }
        }
    }
}
