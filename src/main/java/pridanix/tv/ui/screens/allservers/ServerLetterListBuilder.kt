/*
 * Fills a lazy list with one item per MapMarker in letters, keyed by the marker's id. Each item is
 * drawn by a ServerItemContent built from this object's state and callbacks.
 */
package pridanix.tv.ui.screens.allservers

import androidx.compose.foundation.lazy.LazyListScope
import pridanix.tv.ui.screens.home.compose.lazyItemContent
import pridanix.tv.ui.screens.home.compose.ServerItemContent
import com.dordarix.vpn.ui.model.ConnectionState
import vpn.data.MapMarker

/**
 * Content of the row that lists the entries, one item per list element.
 */
class ServerLetterListBuilder(
    private val letters: List<MapMarker>,
    private val serversByLetter: MutableMap<String, Any>,
    private val connectionState: ConnectionState,
    private val selectedTag: String,
    private val selectedServerId: String,
    private val onSelect: (MapMarker) -> Unit,
    private val onConnect: () -> Unit,
    private val onFavorite: (String) -> Unit,
    private val onDisconnect: (String) -> Unit,
    private val isTv: Boolean,
    private val showHeader: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Compose requires keys to be unique within a list, so two markers with the same id would
        // clash here.
        val itemKey: (MapMarker) -> Any = { it.id }
        val itemContent = ServerItemContent(
            letters,
            serversByLetter,
            connectionState,
            selectedTag,
            selectedServerId,
            onSelect,
            onConnect,
            onFavorite,
            onDisconnect,
            isTv,
            showHeader
        )
        // The arguments fill items(count, key, contentType, itemContent) in order, so
        // CharAtIndexFunction supplies each index's content type.
        scope.items(
            letters.size,
            { index: Int -> itemKey(letters[index]) },
            CharAtIndexFunction(letters, 2),
            lazyItemContent(802480018, true, itemContent)
        )
    }
}
