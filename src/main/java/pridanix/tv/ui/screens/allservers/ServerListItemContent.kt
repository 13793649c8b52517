package pridanix.tv.ui.screens.allservers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValues as g0_2
import androidx.compose.foundation.lazy.LazyItemScope as d_2
import androidx.compose.runtime.Composer as k_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester as w_2
import androidx.compose.ui.unit.dp

import app.support.callComposable
import pridanix.tv.ui.screens.home.compose.RecommendedServersSection as ServerListHeader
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
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 12f is the only explicit value passed for this padding.
            val itemPadding: g0_2 = PaddingValues(bottom = 12f.dp)
            // This receives the same focusRequesters map and callbacks that the list builder
            // passes to the per-entry items.
            // The header is the recommended-servers section (same parameters, in this order).
            callComposable(composer) { ServerListHeader(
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
                Modifier,
                itemPadding
            ) }
        }
    }
}
