package com.dordarix.vpn.ui.features.map

import actions.ActionAdapter
import androidx.compose.runtime.U0_2
import androidx.compose.runtime.n0_2
import callbacks.MapCallbackAdapter
import com.dordarix.vpn.ui.features.map.component.MapComponents
import com.dordarix.vpn.ui.features.map.model.MapTab
import vpn.data.MapInformation
import vpn.data.MapMarker
import searchbar.SearchPanel
import app.theme.ColorCollection
import theme.ThemeLocals
import y.F_2
import y.I
import y.g0_2
import y.p0_2

class MapBottomSheetContent2(
    @JvmField val tab: MapTab,
    @JvmField val onTabSelected: (Any?) -> Unit,
    @JvmField val searchValue: String,
    @JvmField val scope: kotlinx.coroutines.v_2,
    @JvmField val sheetState: androidx.compose.material3.m_2,
    @JvmField val listState: androidx.compose.foundation.lazy.w_2,
    @JvmField val state: MapInformation,
    @JvmField val allMarkers: List<MapMarker>,
    @JvmField val markersByCountry: Map<String, List<MapMarker>>,
    @JvmField val onServerClicked: (Any?) -> Unit,
    @JvmField val onCountryClicked: (Any?) -> Unit,
    @JvmField val sheetValue: U0_2,
    @JvmField val expandedCountries: androidx.compose.runtime.snapshots.s_2,
) : (y.y_2, androidx.compose.runtime.k_2, Int) -> Unit {
    override fun invoke(sheetScope: y.y_2, composer: androidx.compose.runtime.k_2, changed: Int) {
        // When the low bits of changed equal 16 and the composer check passes, the whole body is
        // skipped.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.p_2).E()) {
            (composer as androidx.compose.runtime.p_2).V()
        } else {
            val modifier = androidx.compose.ui.l_2.b
            val fillMaxSize: F_2 = p0_2.c
            val measurePolicy = y.v_2.a(y.k_2.c, androidx.compose.ui.c_2.E, composer, 0)
            val p = composer as androidx.compose.runtime.p_2
            val compositeKeyHash = p.T.hashCode()
            val localMap: n0_2 = p.l()
            val materialized = androidx.compose.ui.a_2.c(composer, fillMaxSize)
            val constructor = androidx.compose.ui.node.f_2.b

            // Column node holding the sheet content
            p.f0()
            if (p.S) {
                p.k(constructor)
            } else {
                p.p0()
            }
            androidx.compose.runtime.q_2.I(composer, measurePolicy, androidx.compose.ui.node.f_2.f)
            androidx.compose.runtime.q_2.I(composer, localMap, androidx.compose.ui.node.f_2.e)
            androidx.compose.runtime.q_2.y(composer, compositeKeyHash, androidx.compose.ui.node.f_2.g)
            androidx.compose.runtime.q_2.E(composer, androidx.compose.ui.node.f_2.h)
            androidx.compose.runtime.q_2.I(composer, materialized, androidx.compose.ui.node.f_2.d)

            // Drag handle
            val handleModifier = androidx.compose.foundation.i.f(
                p0_2.o(p0_2.d(y.b_2.t(modifier, 12f), 4f), 32f),
                (p.j(ThemeLocals.LocalColors) as ColorCollection).handleColor,
                B.f_2.a(100),
            )
            val centerHorizontally: androidx.compose.ui.g_2 = androidx.compose.ui.c_2.F
            y.o_2.a(handleModifier.j(I(centerHorizontally)), composer, 0)

            // Tab row
            val tabs = MapTab.entries.toList()
            p.b0(5004770)
            val onTabSelected = this.onTabSelected
            val tabChanged = p.f(onTabSelected)
            var tabCallback = p.P()
            val empty = androidx.compose.runtime.j.a
            // The adapter is rebuilt only when onTabSelected differs from the last pass or the
            // slot still holds empty. Otherwise the stored instance is reused, so tabRow gets the
            // same callback object across passes.
            if (tabChanged || tabCallback === empty) {
                tabCallback = MapCallbackAdapter(onTabSelected, 10)
                p.m0(tabCallback)
            }
            val onTabClick = tabCallback as Function1<*, *>
            p.p(false)
            // The same 8 spacing is shared by the tab row, the search panel and the list padding.
            val spacing = 8f
            val tabRowModifier = y.b_2.x(y.b_2.v(modifier, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7)
            // tab is read once and reused for the search check and the list keys.
            val tab = this.tab
            MapComponents.tabRow(tabs, tab, onTabClick, tabRowModifier, composer, 3072)

            // Search panel, shown for the country list only
            p.b0(-906964835)
            val searchValue = this.searchValue
            // Search is offered only on ALL_COUNTRIES. MapListContent still applies searchValue on
            // every tab, so a query typed here keeps filtering the other tabs.
            if (tab == MapTab.ALL_COUNTRIES) {
                val searchModifier = y.b_2.x(y.b_2.v(p0_2.a, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7)
                // All three search callbacks are keyed only on onTabSelected, since both the
                // search change and the clear action go through it.
                p.b0(5004770)
                val searchChanged = p.f(onTabSelected)
                var searchCallback = p.P()
                if (searchChanged || searchCallback === empty) {
                    searchCallback = MapCallbackAdapter(onTabSelected, 11)
                    p.m0(searchCallback)
                }
                val onSearchChange = searchCallback as Function1<*, *>
                p.p(false)
                p.b0(5004770)
                val clearChanged = p.f(onTabSelected)
                var clearCallback = p.P()
                if (clearChanged || clearCallback === empty) {
                    clearCallback = ActionAdapter(onTabSelected, 16)
                    p.m0(clearCallback)
                }
                val onSearchClear = clearCallback as Function0<*>
                p.p(false)
                p.b0(-1746271574)
                val scope = this.scope
                val scopeChanged = p.h(scope)
                val sheetState = this.sheetState
                // The expand callback is rebuilt when either scope or sheetState changes.
                val expandChanged = scopeChanged or p.f(sheetState)
                var expandCallback = p.P()
                if (expandChanged || expandCallback === empty) {
                    expandCallback = ExpandSheetAction(scope, sheetValue, sheetState)
                    p.m0(expandCallback)
                }
                val onSearchExpand = expandCallback as Function1<*, *>
                p.p(false)
                SearchPanel.render(searchValue, onSearchChange, onSearchClear, onSearchExpand, searchModifier, composer, 24576, 0)
            }
            // This pairs with the p.b0 call before the branch, so it runs whether or not the panel
            // was emitted.
            p.p(false)

            // Server list
            val fillMaxWidth: F_2 = p0_2.a
            val contentPadding: g0_2 = y.b_2.e(0.0f, spacing, 7)
            p.b0(-1224400529)
            val state = this.state
            val allMarkers = this.allMarkers
            val markersByCountry = this.markersByCountry
            val onServerClicked = this.onServerClicked
            val onCountryClicked = this.onCountryClicked
            // A change in any of these inputs builds a new MapListContent; otherwise the stored
            // one is passed to the list again. tab is compared by its ordinal.
            val listChanged = p.d(tab.ordinal) or p.f(searchValue) or p.f(state) or p.h(allMarkers) or
                p.h(markersByCountry) or p.f(onServerClicked) or p.f(onCountryClicked) or p.f(onTabSelected)
            var listContent = p.P()
            if (listChanged || listContent === empty) {
                // onTabSelected fills the onEmptyAction slot, so the list's empty-state and server
                // actions go through the tab callback.
                listContent = MapListContent(tab, searchValue, state, allMarkers, markersByCountry, expandedCountries, onServerClicked, onCountryClicked, onTabSelected)
                p.m0(listContent)
            }
            val lazyContent = listContent as Function1<*, *>
            p.p(false)
            androidx.compose.foundation.lazy.o_2.a(fillMaxWidth, listState, contentPadding, null, null, null, false, null, lazyContent, composer, 390, 504)
            p.p(true)
        }
    }
}
