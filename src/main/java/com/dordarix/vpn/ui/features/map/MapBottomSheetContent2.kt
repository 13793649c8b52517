/*
 * Builds the map bottom sheet's body as one column node holding a drag handle, a tab row, a search
 * panel shown only on the all-countries tab, and a lazy list of markers. An instance is a function
 * object called with the sheet's ColumnScope, a Composer and change flags. It drives the composer
 * directly: it starts a reusable node, creates or reuses it, applies the node's settings, emits
 * the children and then ends the node. Callbacks and the list content are cached in the composer's
 * remembered slots inside replace groups, and are rebuilt only when the inputs they capture
 * change. Tab, search and clear actions all reach the caller through onTabSelected as
 * OnTabSelected or OnSearchValueChanged events, while scope and sheetState are used to expand the
 * sheet when the search field gains focus.
 */
package com.dordarix.vpn.ui.features.map

import app.support.callComposable as composable
import app.ui.compose3.ComposeSupportNodes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.map.state.OnSearchValueChanged
import app.map.state.OnTabSelected
import com.dordarix.vpn.ui.features.map.component.MapTabRow
import com.dordarix.vpn.ui.features.map.model.MapTab
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vpn.data.MapInformation
import vpn.data.MapMarker
import searchbar.SearchPanel
import app.theme.ColorCollection
import app.theme.ThemeLocals

/**
 * Holds the inputs captured when the sheet content is created; invoke reads them from these fields
 * and never reassigns them.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class MapBottomSheetContent2(
    @JvmField val tab: MapTab,
    @JvmField val onTabSelected: (Any?) -> Unit,
    @JvmField val searchValue: String?,
    @JvmField val scope: CoroutineScope,
    @JvmField val sheetState: BottomSheetScaffoldState,
    @JvmField val listState: LazyListState,
    @JvmField val state: MapInformation,
    @JvmField val allMarkers: List<*>,
    @JvmField val markersByCountry: Map<*, *>,
    @JvmField val onServerClicked: (Any?) -> Unit,
    @JvmField val onCountryClicked: (Any?) -> Unit,
    @JvmField val sheetValue: State<Boolean>,
    @JvmField val expandedCountries: SnapshotStateList<*>,
) : (ColumnScope, Composer, Int) -> Unit {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(sheetScope: ColumnScope, composer: Composer, changed: Int) {
        // When the masked change flags equal 16 and the composer allows skipping, the whole group
        // is skipped and the previously emitted column stays as it was.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            // Children are stacked from the top and aligned to the start edge unless a child sets
            // its own alignment, as the drag handle does.
            val measurePolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val p = composer
            // The composer's long key hash is folded to an Int with Long.hashCode before it is
            // stored on the node.
            val compositeKeyHash = java.lang.Long.hashCode(p.compositeKeyHashCode)
            val localMap: CompositionLocalMap = p.currentCompositionLocalMap
            // The fill-max-size modifier is resolved against this composer before it is set on the
            // node.
            val materialized = composer.materialize(fillMaxSize)
            val constructor = ComposeSupportNodes.constructor()

            // Column node holding the sheet content
            p.startReusableNode()
            // On first composition a new node is built with the constructor; on later passes the
            // node already in this slot is reused.
            if (p.inserting) {
                p.createNode(constructor)
            } else {
                p.useNode()
            }
            // The node's measure policy, locals, key hash and modifier are applied before any
            // child is emitted, and every child below lands inside this node until endNode.
            updaterSet(composer, measurePolicy, ComposeSupportNodes.setMeasurePolicy())
            updaterSet(composer, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
            updaterInit(composer, compositeKeyHash, ComposeSupportNodes.setCompositeKeyHash())
            updaterReconcile(composer, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
            updaterSet(composer, materialized, ComposeSupportNodes.setModifier())

            // Drag handle
            val handleModifier = padding(modifier, 12f).height(4.dp).width(32.dp).background(
                Color((p.consume(ThemeLocals.LocalColors) as ColorCollection).backgroundHandle.toULong()),
                RoundedCornerShape(100),
            )
            val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
            // align comes from the sheet's ColumnScope, so the handle is centred horizontally
            // while its siblings keep the start alignment.
            composable(composer) { Box(with(sheetScope) { handleModifier.align(centerHorizontally) }) }

            // Tab row
            val tabs = MapTab.entries.toList()
            // Each remembered callback sits in its own replace group so that rememberedValue reads
            // the slot belonging to that callback and no other.
            p.startReplaceGroup(5004770)
            val onTabSelected = this.onTabSelected
            val tabChanged = p.changed(onTabSelected)
            var tabCallback = p.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot never written, so the lambda is built on first
            // composition and again only when onTabSelected changes.
            if (tabChanged || tabCallback === empty) {
                // Wraps the tapped MapTab in an OnTabSelected event before handing it to the
                // caller.
                tabCallback = { selected: MapTab -> onTabSelected(OnTabSelected(selected)) }
                p.updateRememberedValue(tabCallback)
            }
            val onTabClick = tabCallback as Function1<*, *>
            p.endReplaceGroup()
            val spacing = 8f
            val tabRowModifier = padding(padding(modifier, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7)
            val tab = this.tab
            @Suppress("UNCHECKED_CAST")
            composable(composer) { MapTabRow(tabs, tab, onTabClick as (MapTab) -> Unit, tabRowModifier) }

            // Search panel, shown for the country list only
            p.startReplaceGroup(-906964835)
            val searchValue = this.searchValue
            // The enclosing replace group is entered on every tab, so the slot layout stays
            // consistent whether or not the panel is emitted.
            if (tab == MapTab.ALL_COUNTRIES) {
                val searchModifier = padding(padding(Modifier.fillMaxWidth(), spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7)
                p.startReplaceGroup(5004770)
                val searchChanged = p.changed(onTabSelected)
                var searchCallback = p.rememberedValue()
                if (searchChanged || searchCallback === empty) {
                    // Search text goes out through the same onTabSelected callback, wrapped as an
                    // OnSearchValueChanged event.
                    searchCallback = { value: String -> onTabSelected(OnSearchValueChanged(value)) }
                    p.updateRememberedValue(searchCallback)
                }
                val onSearchChange = searchCallback as Function1<*, *>
                p.endReplaceGroup()
                p.startReplaceGroup(5004770)
                val clearChanged = p.changed(onTabSelected)
                var clearCallback = p.rememberedValue()
                if (clearChanged || clearCallback === empty) {
                    clearCallback = { onTabSelected(OnSearchValueChanged("")) }
                    p.updateRememberedValue(clearCallback)
                }
                val onSearchClear = clearCallback as Function0<*>
                p.endReplaceGroup()
                p.startReplaceGroup(-1746271574)
                val scope = this.scope
                val scopeChanged = p.changedInstance(scope)
                val sheetState = this.sheetState
                // The callback is keyed on both scope and sheetState; sheetValue is not a key
                // because its value is read at call time rather than captured.
                val expandChanged = scopeChanged or p.changed(sheetState)
                var expandCallback = p.rememberedValue()
                if (expandChanged || expandCallback === empty) {
                    // A focused search field expands the sheet unless it is expanded already.
                    expandCallback = { focused: Boolean -> if (focused && !sheetValue.value) scope.launch { expandScaffoldSheet(sheetState) } }
                    p.updateRememberedValue(expandCallback)
                }
                val onSearchExpand = expandCallback as Function1<*, *>
                p.endReplaceGroup()
                // A null searchValue is shown in the panel as empty text.
                @Suppress("UNCHECKED_CAST")
                composable(composer) { SearchPanel.render(searchValue.orEmpty(), onSearchChange as (String) -> Unit, onSearchClear as () -> Unit, onSearchExpand as (Boolean) -> Unit, searchModifier) }
            }
            p.endReplaceGroup()

            // Server list
            val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
            // Only the bottom of the list gets padding, equal to the 8 dp spacing used above.
            val contentPadding: PaddingValues = PaddingValues(bottom = spacing.dp)
            p.startReplaceGroup(-1224400529)
            val state = this.state
            val allMarkers = this.allMarkers
            val markersByCountry = this.markersByCountry
            val onServerClicked = this.onServerClicked
            val onCountryClicked = this.onCountryClicked
            // The list content is rebuilt when any captured input changes. expandedCountries is
            // not a key because the same list instance is passed and read each time the content
            // runs.
            val listChanged = p.changed(tab.ordinal) or p.changed(searchValue) or p.changed(state) or p.changedInstance(allMarkers) or
                p.changedInstance(markersByCountry) or p.changed(onServerClicked) or p.changed(onCountryClicked) or p.changed(onTabSelected)
            var listContent = p.rememberedValue()
            // The untyped marker list and map are cast to MapMarker collections here, when the
            // content object is built.
            if (listChanged || listContent === empty) {
                @Suppress("UNCHECKED_CAST")
                listContent = MapListContent(tab, searchValue.orEmpty(), state, allMarkers as List<MapMarker>, markersByCountry as Map<String, List<MapMarker>>, expandedCountries, onServerClicked, onCountryClicked, onTabSelected)
                p.updateRememberedValue(listContent)
            }
            val lazyContent = listContent as Function1<*, *>
            p.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            composable(composer) { LazyColumn(fillMaxWidth, listState, contentPadding, content = lazyContent as LazyListScope.() -> Unit) }
            // Closes the column node opened by startReusableNode; every child must be emitted
            // before this call.
            p.endNode()
        }
    }
}
