/*
 * Fills the map sheet's lazy list for the current tab and search text. invoke takes the tab's
 * markers (recent connections, the favourites among all markers, or markers by country), groups
 * them by country name and drops countries left with no matches. With a blank query it emits
 * country groups or an empty-tab item. With a query it splits matches into a country half and a
 * city half and, for each half that is not empty, emits a header followed by country groups or a
 * city list; if both halves are empty it emits a single no-match item. Expanded countries live in
 * a shared SnapshotStateList that is toggled here and turned into a map for countryItems.
 */
package com.dordarix.vpn.ui.features.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose2.ScreenContent
import app.ui.compose2.ScreenContentLambda
import app.support.lambdaOfAnyArity
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds2
import app.map.state.OnTabSelected
import callbacks.MapCallbackAdapter
import com.dordarix.vpn.ui.features.map.component.SectionHeader
import com.dordarix.vpn.ui.features.map.component.countryItems
import com.dordarix.vpn.ui.features.map.model.MapTab
import vpn.data.MapInformation
import vpn.data.MapMarker
import app.ui.util2.UiHelpers

/**
 * An instance serves as LazyColumn content; onEmptyAction receives the same OnTabSelected events
 * that the sheet's tab row sends.
 */
class MapListContent(
    @JvmField val tab: MapTab,
    @JvmField val searchValue: String,
    @JvmField val state: MapInformation,
    @JvmField val allMarkers: List<MapMarker>,
    @JvmField val markersByCountry: Map<String, List<MapMarker>>,
    @JvmField val expandedCountries: SnapshotStateList<*>,
    @JvmField val onServerClicked: (Any?) -> Unit,
    @JvmField val onCountryClicked: (Any?) -> Unit,
    @JvmField val onEmptyAction: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Surrounding spaces are trimmed, so a query of "  " becomes empty and takes the browse
        // branch instead of search.
        val query = this.searchValue.trim()
        val serverAction = MapCallbackAdapter(this.onEmptyAction, 12)
        // GUESS: tapping an empty tab's or a search's message leads to the full country list.
        val emptyAction = { this.onEmptyAction(OnTabSelected(MapTab.ALL_COUNTRIES)) }
        val modifier = Modifier
        val tab_v = this.tab

        // Markers of the current tab grouped by country, keeping only countries with matches
        val filteredMap = when (tab_v) {
            MapTab.RECENT -> {
                this.state.recentConnections.groupBy { it.countryName }.mapValues { UiHelpers.filterByQuery(query, it.value) }.filterValues { it.any() }
            }
            MapTab.FAVOURITE -> {
                this.allMarkers.filter { it.isFavourite }.groupBy { it.countryName }.mapValues { UiHelpers.filterByQuery(query, it.value) }.filterValues { it.any() }
            }
            MapTab.ALL_COUNTRIES -> {
                this.markersByCountry.mapValues { UiHelpers.filterByQuery(query, it.value) }.filterValues { it.any() }
            }
        }

        if (query.isEmpty()) {
            if (filteredMap.isNotEmpty()) {
                // The LinkedHashMap copy keeps the grouping order; the country-click adapter is
                // also given the filtered map.
                lazyColumn.countryItems(LinkedHashMap(filteredMap), MapCallbackAdapter(this.onCountryClicked, 13, filteredMap), MapCallbackAdapter(this.onServerClicked, 14), serverAction, expandToggle(), expandedMap(), this.state.connectedCity, this.state.connectingToCity, this.state.pausedCity, this.state.connectionState, this.state.markers, modifier.padding(16.dp, 8.dp))
            } else {
                // When no country survives filtering, a single empty-tab item replaces the list.
                lazyColumn.item { EmptyTabContent(tab_v, modifier, emptyAction) }
            }
        } else {
            // This grouping uses filterByName rather than filterByQuery, and it is the one the
            // country section shows during a search.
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

            // partitionByQuery runs on the flat marker list; the pair's first half holds the
            // country matches and the second the city matches, destructured in that order below.
            val locationMatches = when (tab_v) {
                MapTab.RECENT -> UiHelpers.partitionByQuery(query, state.recentConnections)
                MapTab.FAVOURITE -> UiHelpers.partitionByQuery(query, allMarkers.filter { it.isFavourite })
                MapTab.ALL_COUNTRIES -> UiHelpers.partitionByQuery(query, allMarkers)
            }

            // If both halves are empty, only the no-match item is emitted, even when searchGrouped
            // has entries.
            if (locationMatches.first.isEmpty() && locationMatches.second.isEmpty()) {
                lazyColumn.item { NoMatchesContent(emptyAction, modifier, query) }
            } else {
                val (countryMatches, stateMatches) = locationMatches
                if (countryMatches.isNotEmpty()) {
                    // Kind 1 titles the header as countries; its count is the number of country
                    // matches, not the number of groups shown.
                    lazyColumn.item { MatchesHeader(countryMatches, modifier, 1) }
                    lazyColumn.countryItems(LinkedHashMap(searchGrouped), MapCallbackAdapter(this.onCountryClicked, 15, searchGrouped), MapCallbackAdapter(this.onServerClicked, 16), serverAction, expandToggle(), expandedMap(), this.state.connectedCity, this.state.connectingToCity, this.state.pausedCity, this.state.connectionState, this.state.markers, modifier.padding(16.dp, 8.dp))
                }
                if (stateMatches.isNotEmpty()) {
                    lazyColumn.item { MatchesHeader(stateMatches, modifier, 0) }
                    // City matches are drawn as one item by ScreenContentLambda with the state,
                    // the modifier and both server callbacks.
                    lazyColumn.item(content = lambdaOfAnyArity(composableLambdaInstance(-1354068531, true, ScreenContentLambda(stateMatches, this.state, modifier, this.onServerClicked, serverAction))))
                }
            }
        }
    }

    // countryGroups (exists nowhere) is MapComponentsKt's countryItems; the countries a user
    // opened are the ones in expandedCountries, so the expand toggle adds or removes the name there.
    @Suppress("UNCHECKED_CAST")
    private fun expandToggle(): (String) -> Unit = { country ->
        val expanded = expandedCountries as SnapshotStateList<Any?>
        if (!expanded.remove(country)) expanded.add(country)
    }

    /**
     * Each expanded name maps to true; names not in the list are simply absent, and a duplicate
     * name yields a single entry.
     */
    private fun expandedMap(): Map<String, Boolean> = expandedCountries.associate { it as String to true }
}

// MatchesHeader exists nowhere as compiled code; these draw the same items with MapComponentsKt's
// pieces (the city matches are the first commit's ScreenContentLambda, variant 1). Layouts are guesses. The empty and no-match items are
// app.ui.compose2.ScreenContent's kind 2.

/** A tab with no locations: what will appear there (recent / favourites); a tap runs [onClick]. */
@Composable
private fun EmptyTabContent(tab: MapTab, modifier: Modifier, onClick: () -> Unit) {
    // Builds a ScreenContent for the given tab and runs it at once with the current composer and
    // no changed flags.
    ScreenContent(tab, onClick, modifier, "").invoke(null, currentComposer, 0)
}

/** A search without results; a tap runs [onClick]. */
@Composable
private fun NoMatchesContent(onClick: () -> Unit, modifier: Modifier, query: String) {
    // The message is always built for the all-countries tab, with the query that found nothing.
    ScreenContent(MapTab.ALL_COUNTRIES, onClick, modifier, query).invoke(null, currentComposer, 0)
}

/** Header over the search matches: [kind] 1 countries, 0 cities, with their count. */
@Composable
private fun MatchesHeader(matches: List<MapMarker>, modifier: Modifier, kind: Int) {
    // Kind 1 picks the countries title and any other value picks cities; the count text is the
    // list size and the arrow is hidden.
    SectionHeader(stringResource(if (kind == 1) StringIds2.countries else StringIds2.cities), matches.size.toString(), modifier.padding(16.dp, 8.dp), showArrow = false)
}
