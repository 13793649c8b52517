/*
 * Builds the country search screen as a composable lambda that receives the scaffold's inner
 * padding, the composer and change flags. A full-size row holds a header column on the left and,
 * beside it, either a two-line no-results message or a two-column lazy grid of countries. The
 * header column shows the connection status from vpnState and uiState, a caption, the search field
 * and a weighted spacer. The grid's item content comes from HomeScreenLazyContent and is
 * remembered, so it is rebuilt only when one of its tracked inputs changes. Each layout node is
 * opened with startReusableNode and must be closed by a matching endNode in the same order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package pridanix.tv.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValues as e0_2
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester as w_2
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarix.vpn.ui.common.VpnConnectionState
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet

import app.support.callComposable
import app.ui.compose3.ComposeSupportNodes
import pridanix.tv.ui.components.ConnectionSubtitle as StatusHeader
import pridanix.tv.ui.components.LabeledTextField as SearchTextField
import pridanix.tv.ui.screens.home.compose.HomeScreenLazyContent
import connection.ConnectionInfo
import vpn.data.MapInformation
import app.map.state.MapUiState
import app.ids.StringIds2 as StringIds
import app.typography.TypographyStyles

// Composable lambda class for CountrySearchScreen content: header, search field and the results grid
class CountrySearchScreen(
    @JvmField val countries: Z_2<*>,
    @JvmField val countryIndex: Map<*, *>,
    @JvmField val listState: MapInformation,
    @JvmField val onCountrySelected: Function1<*, *>,
    @JvmField val onClose: Function0<*>,
    @JvmField val favorites: Z_2<*>,
    @JvmField val expanded: Boolean,
    @JvmField val isSearching: Boolean,
    @JvmField val recentCountries: Z_2<*>,
    @JvmField val isDisabled: Boolean,
    @JvmField val inputState: MapUiState,
    @JvmField val focusRequester: w_2,
    @JvmField val query: String,
    @JvmField val onQueryChange: Function1<*, *>,
    @JvmField val vpnState: Z_2<*>,
    @JvmField val uiState: Z_2<*>,
    @JvmField val selectionState: Z_2<*>,
    @JvmField val highlightState: Z_2<*>,
    @JvmField val lastSearchState: Z_2<*>
) : Function3<e0_2, k_2, Int, Unit> {

    /**
     * Emits the whole screen into the composer; innerPadding is the only argument, and every other
     * input comes from the fields captured at construction.
     */
    override fun invoke(innerPadding: e0_2, composer: k_2, changed: Int) {
        var dirty = changed
        // When the caller has not reported whether innerPadding changed (bits 0x6 clear), the
        // composer compares it with the stored value: 0x4 means it changed and 0x2 means it is
        // equal.
        if ((changed and 0x6) == 0) {
            dirty = dirty or (if ((composer as p_2).changed(innerPadding)) 0x4 else 0x2)
        }
        // The body is skipped only if the masked bits equal 0x12 and the composer allows skipping.
        // For example, changed = 0x10 with the same padding gives dirty 0x12, which can skip.
        // changed = 0 gives only 0x2, so the body always runs.
        if ((dirty and 0x13) == 0x12 && (composer as p_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierBase = Modifier
            // The padding is applied first, so the background and full-size fill cover only the
            // area inside the scaffold padding.
            val modifier = modifierBase.padding(innerPadding).then(Modifier.fillMaxSize()).background(
                Color(4279703322L),
                RectangleShape
            )
            // The outer node uses a row policy (start arrangement, top alignment), so the header
            // column and the results area are placed side by side.
            val columnMeasurePolicy = ComposeSupportNodes.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val composerImpl = composer as p_2
            val columnKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnModifier = composer.materialize(modifier)
            val nodeFactory = ComposeSupportNodes.constructor()
            // Each node follows the same order: start a reusable node, create it on first
            // insertion or reuse the existing one, then apply the measure policy, locals, key hash
            // and modifier.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
            updaterSet(composer, columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeSupportNodes.setResolvedCompositionLocals()
            updaterSet(composer, columnLocalMap, setLocalMap)
            val setKeyHash = ComposeSupportNodes.setCompositeKeyHash()
            // The key hash is set through updaterInit, so it is written only when the node is
            // created; the other properties go through updaterSet and are written again when their
            // values differ.
            updaterInit(composer, columnKeyHash, setKeyHash)
            val applyKeyHash = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
            updaterReconcile(composer, applyKeyHash)
            val setModifier = ComposeSupportNodes.setModifier()
            updaterSet(composer, columnModifier, setModifier)

            // The header column is inset by 96dp vertically and 24dp horizontally and centres its
            // children vertically.
            val headerColumnModifier = modifierBase.padding(vertical = 96f.dp).padding(horizontal = 24f.dp)
            val centerAlignment = Alignment.Start
            val headerMeasurePolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Center, centerAlignment, composer, 48)
            val headerKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val headerLocalMap = composerImpl.currentCompositionLocalMap
            val headerMaterialized = composer.materialize(headerColumnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            updaterSet(composer, headerMeasurePolicy, setMeasurePolicy)
            updaterSet(composer, headerLocalMap, setLocalMap)
            updaterInit(composer, headerKeyHash, setKeyHash); updaterReconcile(composer, applyKeyHash)
            updaterSet(composer, headerMaterialized, setModifier)

            val connectionState = vpnState
            // The state is cast to a nullable enum before comparing, so a null value counts as not
            // connected rather than throwing.
            val isConnected = connectionState.value as VpnConnectionState? == VpnConnectionState.CONNECTED
            val connectionInfo = uiState
            val isConnecting = (connectionInfo.value as ConnectionInfo).isConnecting
            val isLoading = (connectionInfo.value as ConnectionInfo).isConnected
            // The header is shown as unavailable if this screen is disabled or the VPN state is
            // NOT_AVAILABLE, whichever holds.
            val isUnavailable = isDisabled ||
                connectionState.value as VpnConnectionState? == VpnConnectionState.NOT_AVAILABLE
            val flagRes = (connectionInfo.value as ConnectionInfo).flagResId
            val countryName = (connectionInfo.value as ConnectionInfo).countryName
            val ipAddress = (connectionInfo.value as ConnectionInfo).cityName
            val isMapVisible = inputState.isLoadingIpAddress
            val sectionSpacing = 20f
            // Start alignment within the column, plus 20dp of bottom padding, separates the status
            // header from the caption below it.
            val headerModifier = with(ComposeSupportNodes.columnScope()) { Modifier.align(centerAlignment) }.padding(bottom = sectionSpacing.dp)
            // The arguments are passed by position exactly as read above, including
            // ConnectionInfo.isConnected as the first value and cityName under the name ipAddress;
            // null fills the ninth slot.
            callComposable(composer) { StatusHeader(
                isLoading,
                headerModifier,
                isConnected,
                isConnecting,
                isUnavailable,
                flagRes,
                countryName,
                ipAddress,
                null,
                isMapVisible
            ) }

            val description = ComposeSupportNodes.stringResource(composer, StringIds.search_for_countries_description)
            val captionStyle = TypographyStyles.textStyle16SpAlt
            val textColor = Color.White
            callComposable(composer) { Text(description, Modifier, textColor, textAlign = TextAlign.Start,
                style = captionStyle) }
            // The same 20dp value used below the header also spaces the caption from the search
            // field.
            ComposeSupportNodes.spacer(composer, modifierBase.height(sectionSpacing.dp))

            // The field is fixed at 240dp wide and bound to the shared focusRequester, so a caller
            // holding that requester can move focus into it.
            val searchFieldModifier = modifierBase.width(240f.dp).focusRequester(focusRequester)
            val searchPlaceholder = ComposeSupportNodes.stringResource(composer, StringIds.enter_a_country_name)
            val currentQuery = query
            // onQueryChange is stored untyped and cast here; a lambda that does not accept a
            // String fails when it is invoked.
            callComposable(composer) { SearchTextField(currentQuery, onQueryChange as (String) -> Unit, searchPlaceholder, searchFieldModifier) }
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill takes the column's leftover height, so the header, caption
            // and field stay packed above it.
            ComposeSupportNodes.spacer(composer, with(ComposeSupportNodes.columnScope()) { Modifier.weight(1.0f, true) })
            // This closes the header column; everything after it is a sibling in the outer row.
            composerImpl.endNode()

            val countriesState = countries
            val noCountries = (countriesState.value as List<*>).isEmpty()
            val recentState = recentCountries
            // The no-results branch is used only when both the filtered countries and the recent
            // countries are empty. For example, no matches but one recent country still shows the
            // grid. Both values must be Lists, or the casts throw.
            if (noCountries && (recentState.value as List<*>).isEmpty()) {
                // The two branches use different replace-group keys, so switching between them
                // replaces the slots instead of reusing them across layouts.
                composerImpl.startReplaceGroup(1922120726)
                val noResultsModifier = Modifier.fillMaxHeight()
                val noResultsMeasurePolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Center, centerAlignment, composer, 6)
                val noResultsKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val noResultsLocalMap = composerImpl.currentCompositionLocalMap
                val noResultsMaterialized = composer.materialize(noResultsModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composer, noResultsMeasurePolicy, setMeasurePolicy)
                updaterSet(composer, noResultsLocalMap, setLocalMap)
                updaterInit(composer, noResultsKeyHash, setKeyHash); updaterReconcile(composer, applyKeyHash)
                updaterSet(composer, noResultsMaterialized, setModifier)
                val noResultsTitleModifier = modifierBase.padding(vertical = 4f.dp)
                // The title is formatted with the current query text and sits above a smaller line
                // asking the user to refine the search.
                callComposable(composer) { Text(stringResource(StringIds.no_matching_country_found, currentQuery),
                    noResultsTitleModifier, textColor,
                    style = TypographyStyles.textStyle24Sp) }
                callComposable(composer) { Text(stringResource(StringIds.please_refine_your_search), Modifier, textColor,
                    style = TypographyStyles.textStyle16Sp) }
                // This closes the no-results column before its replace group, reversing the order
                // in which they were opened.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1923087337)
                // Two fixed columns with 16dp gaps both ways, 36dp of top and bottom content
                // padding and a 16dp end inset.
                val countryGridCells = GridCells.Fixed(2)
                val gridSpacing = 16f
                val verticalArrangement = Arrangement.spacedBy(gridSpacing.dp)
                val horizontalArrangement = Arrangement.spacedBy(gridSpacing.dp)
                val gridPadding = PaddingValues(vertical = 36f.dp)
                // focusRestorer with the default requester restores focus to the grid child that
                // last held it when focus re-enters the grid.
                val gridModifier = modifierBase.padding(end = gridSpacing.dp).focusRestorer(
                    w_2.Default
                )
                composerImpl.startReplaceGroup(-1224400529)
                // The checks are combined with a non-short-circuit `or`, so every changed call
                // runs on each pass and the composer's stored comparison values stay in step.
                val contentChanged = composerImpl.changed(countriesState) or
                    composerImpl.changedInstance(countryIndex) or
                    composerImpl.changed(listState) or
                    composerImpl.changed(onCountrySelected) or
                    composerImpl.changed(onClose) or
                    composerImpl.changed(favorites) or
                    composerImpl.changed(expanded) or
                    composerImpl.changed(isSearching) or
                    composerImpl.changed(recentState)
                var gridContent = composerImpl.rememberedValue()
                // The grid content is rebuilt on first composition (an empty slot) or when any of
                // the nine compared inputs differs. selectionState, highlightState and
                // lastSearchState are captured but not compared, so they alone never trigger a
                // rebuild.
                if (contentChanged || gridContent == k_2.Empty) {
                    val lazyContent = HomeScreenLazyContent(
                        countriesState,
                        countryIndex,
                        listState,
                        onCountrySelected,
                        onClose,
                        favorites,
                        expanded,
                        isSearching,
                        selectionState,
                        highlightState,
                        lastSearchState,
                        recentState
                    )
                    composerImpl.updateRememberedValue(lazyContent)
                    gridContent = lazyContent
                }
                composerImpl.endReplaceGroup()
                // The remembered content is cast back to a grid-scope lambda, so LazyVerticalGrid
                // receives the same instance across passes unless it was rebuilt above.
                callComposable(composer) { LazyVerticalGrid(countryGridCells, gridModifier, contentPadding = gridPadding,
                    verticalArrangement = verticalArrangement, horizontalArrangement = horizontalArrangement, content = gridContent as LazyGridScope.() -> Unit,
                    ) }
                composerImpl.endReplaceGroup()
            }
            // This closes the outer row opened at the top, after whichever branch ran.
            composerImpl.endNode()
        }
    }
}
