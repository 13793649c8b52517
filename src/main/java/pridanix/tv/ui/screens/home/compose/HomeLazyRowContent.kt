/*
 * Fills a lazy list with server entries when applied to a LazyListScope. Variant 0 takes
 * rowData.recentConnections and keys each entry "recents_" plus its id; any other variant takes
 * rowData.markers with the "recommended_" prefix. Both branches hand the same callbacks and flags
 * to ServerItemContent, tagged 0 or 1. They register it through scope.items with a count, a key
 * function and a CharAtIndexFunction content type.
 */
package pridanix.tv.ui.screens.home.compose

import app.support.lambdaOfAnyArity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import pridanix.tv.ui.screens.allservers.CharAtIndexFunction
import vpn.data.MapInformation

class HomeLazyRowContent(
    val rowData: MapInformation,
    val itemsById: Map<*, *>,
    val onClick: Function0<*>,
    val enabled: Boolean,
    val onFocus: Function0<*>,
    val onFocusChanged: Function1<*, *>,
    val onDismiss: Function0<*>,
    val renderTitle: Function1<*, *>,
    val renderItem: Function1<*, *>,
    val showHeader: Boolean,
    val variant: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val items = rowData.recentConnections
                // Lazy list keys must be unique, so two recent connections with the same id would
                // make Compose reject the list. The prefix keeps these keys apart from ones built
                // with "recommended_".
                val keyFn: (Int) -> Any = { index -> "recents_" + items[index].id }
                val size = items.size
                val key = keyFn
                val contentType = CharAtIndexFunction(items, 5)
                val renderer = renderItem
                val header = showHeader
                // The cast does not copy, so ServerItemContent gets the same map instance that
                // came in as itemsById.
                val byId = itemsById as MutableMap<String, Any>
                val click = onClick
                val focus = enabled
                val focusChanged = onFocus
                val focusDoneCb = onFocusChanged
                val dismiss = onDismiss
                val title = renderTitle
                val item = ServerItemContent(items, byId, rowData, click, focus, focusChanged, focusDoneCb, dismiss, title, renderer, header, 0)
                // The count limits the indexes passed to the key function and item content to 0
                // until size; an empty list adds no items.
                scope.items(size, key, contentType, lambdaOfAnyArity(composableLambdaInstance(2039820996, true, item)))
                return
            }
            else -> {
                val items = rowData.markers
                val keyFn: (Int) -> Any = { index -> "recommended_" + items[index].id }
                val size = items.size
                val key = keyFn
                val contentType = CharAtIndexFunction(items, 6)
                val renderer = renderItem
                val header = showHeader
                val byId = itemsById as MutableMap<String, Any>
                val click = onClick
                val focus = enabled
                val focusChanged = onFocus
                val focusDoneCb = onFocusChanged
                val dismiss = onDismiss
                val title = renderTitle
                val item = ServerItemContent(items, byId, rowData, click, focus, focusChanged, focusDoneCb, dismiss, title, renderer, header, 1)
                scope.items(size, key, contentType, lambdaOfAnyArity(composableLambdaInstance(2039820996, true, item)))
                return
            }
        }
    }
}
