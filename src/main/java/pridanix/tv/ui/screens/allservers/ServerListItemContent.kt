package pridanix.tv.ui.screens.allservers

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.focus.w_2

import y.g0_2

import pridanix.tv.ui.screens.home.compose.HomeScreenKt
import vpn.data.MapInformation

/**
 * Content of the first item of the server list.
 */
class ServerListItemContent(
    private val mapInformation: MapInformation,
    private val isLoading: Boolean,
    private val isSearching: Boolean,
    private val onCityClick: (Any?) -> Unit,
    private val onRefresh: () -> Unit,
    private val onStart: () -> Unit,
    private val onStop: () -> Unit,
    private val onServerClick: (Any?) -> Unit,
    private val onMarkerSelect: (Any?) -> Unit,
    private val focusRequesters: Map<String, w_2>
) : (d_2, k_2, Int) -> Unit {
    override operator fun invoke(scope: d_2, composer: k_2, changed: Int) {
        // Composition is skipped only when (changed and 0x11) equals 16 and E() returns true.
        // Otherwise the header is always composed.
        if ((changed and 0x11) == 16 && (composer as p_2).E()) {
            (composer as p_2).V()
        } else {
            // 12f is the only explicit value passed for this padding.
            val itemPadding: g0_2 = y.b_2.e(0.0f, 12f, 7)
            // This receives the same focusRequesters map and callbacks that the list builder
            // passes to the per-entry items.
            HomeScreenKt.ServerListHeader(
                mapInformation,
                isLoading,
                isSearching,
                onCityClick,
                onRefresh,
                onStart,
                onStop,
                onServerClick,
                onMarkerSelect,
                focusRequesters,
                null,
                itemPadding,
                composer,
                0
            )
        }
    }
}
