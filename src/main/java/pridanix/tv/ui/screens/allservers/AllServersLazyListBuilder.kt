/*
 * Fills a lazy list with one header item followed by one item per entry of the state's list of
 * characters. The header and entry content objects receive the same callbacks, loading and search
 * flags and focus requester map, so both parts work with the same focus targets. Keys and content
 * types come from helper functions built over the same list snapshot that the items are counted
 * from.
 */
package pridanix.tv.ui.screens.allservers

import app.support.lambdaOfAnyArity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester as w_2
import pridanix.tv.ui.screens.home.compose.lazyItemContent

import com.dordarix.vpn.ui.model.ConnectionState

import vpn.data.MapInformation
import vpn.data.MapMarker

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
    private val uiState: Z_2<List<Char>>,
    private val cityNames: Map<Char, List<MapMarker>>,
    private val connectionState: ConnectionState,
    private val searchQuery: String,
    private val selectedCity: String
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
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
        // The header has no key or content type, so the list tells it apart from the entries only
        // by its position ahead of them.
        scope.item(
            content = lambdaOfAnyArity(composableLambdaInstance(
                1910888981,
                true,
                headerContent
            ))
        )
        // The state is read once, so item count, keys, content types and entry content all see one
        // list and cannot disagree if the state changes during this call.
        val markers = uiState.value
        val keySelector: (Any?) -> Any? = { it }
        val size = markers.size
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
        // Lazy lists reject duplicate keys, so keyFunction must yield a distinct key for each
        // index in 0 until size.
        scope.items(
            size,
            keyFunction as (Int) -> Any,
            contentTypeFunction as (Int) -> Any?,
            lazyItemContent(
                802480018,
                true,
                letterGroupContent
            )
        )
    }
}
