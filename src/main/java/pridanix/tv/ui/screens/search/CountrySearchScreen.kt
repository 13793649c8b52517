package pridanix.tv.ui.screens.search

import androidx.compose.material3.l1
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.autofill.n_2
import androidx.compose.ui.focus.w_2
import androidx.compose.ui.graphics.B_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.l_2

import com.dordarix.vpn.ui.common.VpnConnectionState

import y.I
import y.V_2
import y.e0_2
import y.k0_2
import y.p0_2
import y.v_2

import pridanix.tv.ui.components.TvComponentsKt
import pridanix.tv.ui.screens.home.compose.HomeScreenLazyContent
import connection.ConnectionInfo
import vpn.data.MapInformation
import app.map.state.MapUiState
import res.StringIds
import app.typography.TypographyStyles

// Composable lambda class for CountrySearchScreen content: header, search field and the results grid
class CountrySearchScreen(
    @JvmField val countries: Z_2<*>,
    @JvmField val countryIndex: Map<*, *>,
    @JvmField val listState: MapInformation,
    @JvmField val onCountrySelected: k8.c_2<*, *>,
    @JvmField val onClose: k8.a_2<*>,
    @JvmField val favorites: Z_2<*>,
    @JvmField val expanded: Boolean,
    @JvmField val isSearching: Boolean,
    @JvmField val recentCountries: Z_2<*>,
    @JvmField val isDisabled: Boolean,
    @JvmField val inputState: MapUiState,
    @JvmField val focusRequester: w_2,
    @JvmField val query: String,
    @JvmField val onQueryChange: k8.c_2<*, *>,
    @JvmField val vpnState: Z_2<*>,
    @JvmField val uiState: Z_2<*>,
    @JvmField val selectionState: Z_2<*>,
    @JvmField val highlightState: Z_2<*>,
    @JvmField val lastSearchState: Z_2<*>
) : k8.f_2<e0_2, k_2, Int, X7.h_2> {

    override fun c(innerPadding: e0_2, composer: k_2, changed: Int): X7.h_2 {
        var dirty = changed
        // When bits 0x6 of changed are zero, the padding bits are worked out here: 0x4 if
        // f(innerPadding) is true, else 0x2.
        if ((changed and 0x6) == 0) {
            dirty = dirty or (if ((composer as p_2).f(innerPadding)) 0x4 else 0x2)
        }
        // 0x13 keeps bit 0x1 and the padding bits. A result of 0x12 means bit 0x1 is clear and the
        // padding bits hold 0x2. Only then, and if E() is also true, does V() run instead of
        // building the content.
        if ((dirty and 0x13) == 0x12 && (composer as p_2).E()) {
            composer.V()
        } else {
            val modifierBase = l_2.b
            val modifier = androidx.compose.foundation.i.f(
                y.b_2.s(modifierBase, innerPadding).j(p0_2.c),
                B_2.d(4279703322L),
                B_2.b
            )
            val columnMeasurePolicy = k0_2.a(y.k_2.a, androidx.compose.ui.c_2.B, composer, 0)
            val composerImpl = composer as p_2
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocalMap = composerImpl.l()
            val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
            val nodeFactory = androidx.compose.ui.node.f_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.f_2.f
            q_2.I(composer, columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.f_2.e
            q_2.I(composer, columnLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.f_2.g
            q_2.y(composer, columnKeyHash, setKeyHash)
            val applyKeyHash = androidx.compose.ui.node.f_2.h
            q_2.E(composer, applyKeyHash)
            val setModifier = androidx.compose.ui.node.f_2.d
            q_2.I(composer, columnModifier, setModifier)

            val headerColumnModifier = y.b_2.v(y.b_2.v(modifierBase, 0.0f, 96f, 1), 24f, 0.0f, 2)
            val centerAlignment = androidx.compose.ui.c_2.E
            val headerMeasurePolicy = v_2.a(y.k_2.c, centerAlignment, composer, 48)
            val headerKeyHash = composerImpl.T.hashCode()
            val headerLocalMap = composerImpl.l()
            val headerMaterialized = androidx.compose.ui.a_2.c(composer, headerColumnModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            q_2.I(composer, headerMeasurePolicy, setMeasurePolicy)
            q_2.I(composer, headerLocalMap, setLocalMap)
            n_2.t(headerKeyHash, composer, setKeyHash, composer, applyKeyHash)
            q_2.I(composer, headerMaterialized, setModifier)

            val connectionState = vpnState
            // The cast is to a nullable type, so a null state compares unequal and gives false
            // rather than throwing.
            val isConnected = connectionState.value as VpnConnectionState? == VpnConnectionState.CONNECTED
            val connectionInfo = uiState
            // Unlike vpnState, uiState is cast to a non-null ConnectionInfo, so a null or other
            // value throws here. The later reads repeat the same cast.
            val isConnecting = (connectionInfo.value as ConnectionInfo).isConnecting
            val isLoading = (connectionInfo.value as ConnectionInfo).isLoading
            // The status is unavailable when isDisabled is set or the VPN state is NOT_AVAILABLE.
            // Either one is enough.
            val isUnavailable = isDisabled ||
                connectionState.value as VpnConnectionState? == VpnConnectionState.NOT_AVAILABLE
            val flagRes = (connectionInfo.value as ConnectionInfo).flagRes
            val countryName = (connectionInfo.value as ConnectionInfo).countryName
            val ipAddress = (connectionInfo.value as ConnectionInfo).ipAddress
            val isMapVisible = inputState.isMapVisible
            // The same 20f is used below the status header and as the height of the spacer under
            // the description.
            val sectionSpacing = 20f
            val headerModifier = y.b_2.x(I(centerAlignment), 0.0f, 0.0f, 0.0f, sectionSpacing, 7)
            TvComponentsKt.StatusHeader(
                isLoading,
                headerModifier,
                isConnected,
                isConnecting,
                isUnavailable,
                flagRes,
                countryName,
                ipAddress,
                null,
                isMapVisible,
                composer,
                0,
                256
            )

            val description = e1.f_2.x(composer, StringIds.search_for_countries_description)
            val captionStyle = TypographyStyles.caption
            val textColor = t_2.e
            l1.b(description, null, textColor, 0L, null, null, null, 0L, null, v0.j(5), 0L, 0, false, 0, 0, null,
                captionStyle, composer, 384, 1572864, 65018)
            y.b_2.f(composer, p0_2.d(modifierBase, sectionSpacing))

            val searchFieldModifier = androidx.compose.ui.focus.c_2.k(p0_2.o(modifierBase, 240f), focusRequester)
            val searchPlaceholder = e1.f_2.x(composer, StringIds.enter_a_country_name)
            val currentQuery = query
            TvComponentsKt.SearchTextField(currentQuery, onQueryChange, searchPlaceholder, searchFieldModifier,
                composer, 0, 0)
            if (!(1.0f > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero")
            }
            y.b_2.f(composer, V_2(1.0f, true))
            // This p(true) pairs with the f0 at 98 for the header. The column's f0 at 75 is paired
            // at 230.
            composerImpl.p(true)

            val countriesState = countries
            val noCountries = (countriesState.value as List<*>).isEmpty()
            val recentState = recentCountries
            // The no-results message needs both lists empty. With no countries but some recent
            // ones, the grid branch still runs.
            if (noCountries && (recentState.value as List<*>).isEmpty()) {
                // Each branch passes its own number to b0, so the two branches never share a key.
                // Each b0 is paired with a later p(false).
                composerImpl.b0(1922120726)
                val noResultsModifier = p0_2.b
                val noResultsMeasurePolicy = v_2.a(y.k_2.e, centerAlignment, composer, 6)
                val noResultsKeyHash = composerImpl.T.hashCode()
                val noResultsLocalMap = composerImpl.l()
                val noResultsMaterialized = androidx.compose.ui.a_2.c(composer, noResultsModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                q_2.I(composer, noResultsMeasurePolicy, setMeasurePolicy)
                q_2.I(composer, noResultsLocalMap, setLocalMap)
                n_2.t(noResultsKeyHash, composer, setKeyHash, composer, applyKeyHash)
                q_2.I(composer, noResultsMaterialized, setModifier)
                val noResultsTitleModifier = y.b_2.v(modifierBase, 0.0f, 4f, 1)
                // The current query is passed as the format argument, so the message shows exactly
                // what was typed, even an empty string.
                l1.b(e1.f_2.w(StringIds.no_matching_country_found, arrayOf<Any>(currentQuery), composer),
                    noResultsTitleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TypographyStyles.title, composer, 432, 1572864, 65528)
                l1.b(e1.f_2.x(composer, StringIds.please_refine_your_search), null, textColor, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.body, composer, 384, 1572864, 65530)
                // The first call pairs with the f0 at 166 and the second with the b0 at 160.
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                composerImpl.b0(1923087337)
                val countryGridCells = androidx.compose.foundation.lazy.grid.a_2()
                val gridSpacing = 16f
                // The same 16f gap is used between rows and between columns.
                val verticalArrangement = y.k_2.g(gridSpacing)
                val horizontalArrangement = y.k_2.g(gridSpacing)
                // 36f is passed to the grid as its content padding. The 16f end value on
                // gridModifier is separate from it.
                val gridPadding = y.b_2.c(0.0f, 36f, 1)
                val gridModifier = androidx.compose.ui.focus.c_2.l(
                    y.b_2.x(modifierBase, 0.0f, 0.0f, gridSpacing, 0.0f, 11),
                    w_2.b
                )
                // This b0 pairs with the p(false) at 224, and the branch's b0 at 185 pairs with
                // the one at 228. Moving either call breaks the pairing.
                composerImpl.b0(-1224400529)
                val contentChanged = composerImpl.f(countriesState) or
                    composerImpl.h(countryIndex) or
                    composerImpl.f(listState) or
                    composerImpl.f(onCountrySelected) or
                    composerImpl.f(onClose) or
                    composerImpl.f(favorites) or
                    composerImpl.g(expanded) or
                    composerImpl.g(isSearching) or
                    composerImpl.f(recentState)
                var gridContent = composerImpl.P()
                // The stored grid content is rebuilt only when one of the values tested above
                // changed or no value has been stored yet; otherwise the earlier
                // HomeScreenLazyContent is reused as it is.
                if (contentChanged || gridContent == androidx.compose.runtime.j.a) {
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
                    composerImpl.m0(lazyContent)
                    gridContent = lazyContent
                }
                composerImpl.p(false)
                androidx.compose.foundation.lazy.grid.o_2.c(countryGridCells, gridModifier, null, gridPadding,
                    verticalArrangement, horizontalArrangement, null, false, null, gridContent as k8.c_2<*, *>,
                    composer, 1772544)
                composerImpl.p(false)
            }
            composerImpl.p(true)
        }
        return X7.h_2.a
    }
}
