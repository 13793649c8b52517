package pridanix.tv.ui.screens.allservers

import androidx.compose.foundation.text.v0_2
import androidx.compose.runtime.Z_2
import androidx.compose.ui.focus.w_2

import com.dordarix.vpn.ui.model.ConnectionState

import vpn.data.MapInformation

/**
 * Lambda that configures the LazyColumn content with a header item and one item per entry of [uiState].
 */
class AllServersLazyListBuilder(
    private val mapInformation: MapInformation,
    private val isLoading: Boolean,
    private val isSearching: Boolean,
    private val onCityClick: (Any?) -> Unit,
    private val onRefresh: () -> Unit,
    private val onStart: () -> Unit,
    private val onStop: () -> Unit,
    private val onServerClick: (Any?) -> Unit,
    private val onMarkerSelect: (Any?) -> Unit,
    private val focusRequesters: Map<String, w_2>,
    private val uiState: Z_2,
    private val cityNames: Map<String, String>,
    private val connectionState: ConnectionState,
    private val searchQuery: String,
    private val selectedCity: String
) : (androidx.compose.foundation.lazy.i) -> Unit {
    /**
     * The header item is registered before the per-entry items, so it always comes first in the
     * list.
     */
    override fun invoke(scope: androidx.compose.foundation.lazy.i) {
        val headerContent = ServerListItemContent(
            mapInformation,
            isLoading,
            isSearching,
            onCityClick,
            onRefresh,
            onStart,
            onStop,
            onServerClick,
            onMarkerSelect,
            focusRequesters
        )
        // The header gets onStart and onStop, which the items never receive. The items get
        // connectionState, searchQuery and selectedCity instead.
        androidx.compose.foundation.lazy.i.p(
            scope,
            androidx.compose.runtime.internal.a_2(
                1910888981,
                headerContent,
                true
            )
        )
        // uiState must hold a List. Its size is read once here, so the item count is fixed for
        // this call.
        val markers = uiState.value as List<*>
        val keySelector = v0_2(28)
        val size = markers.size
        // The key function, the content-type function and the item content all index into the same
        // markers list, so they stay aligned per index.
        val keyFunction = CharAtIndexFunction(keySelector, markers)
        val contentTypeFunction = CharAtIndexFunction(markers, 1)
        val letterGroupContent = ServerLetterGroupContent(
            markers,
            cityNames,
            onCityClick,
            onRefresh,
            focusRequesters,
            connectionState,
            onServerClick,
            onMarkerSelect,
            searchQuery,
            selectedCity,
            isLoading,
            isSearching
        )
        scope.q(
            size,
            keyFunction,
            contentTypeFunction,
            androidx.compose.runtime.internal.a_2(
                802480018,
                letterGroupContent,
                true
            )
        )
    }
}
