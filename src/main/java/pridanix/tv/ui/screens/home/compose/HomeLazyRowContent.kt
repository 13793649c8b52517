package pridanix.tv.ui.screens.home.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.P_2
import androidx.compose.runtime.internal.a_2
import pridanix.tv.ui.screens.allservers.CharAtIndexFunction
import dispatch.RowKeyFunction
import functions.ActionCallback
import functions.ActionFunction
import vpn.data.MapInformation

/**
 * Fills one lazy row from rowData.markers; the two branches differ only in the key, content-type
 * and ServerItemContent variant numbers.
 */
class HomeLazyRowContent(
    val rowData: MapInformation,
    val itemsById: Map<*, *>,
    val onClick: ActionFunction,
    val enabled: Boolean,
    val onFocus: ActionFunction,
    val onFocusChanged: ActionCallback<*, *>,
    val onDismiss: ActionFunction,
    val renderTitle: ActionCallback<*, *>,
    val renderItem: ActionCallback<*, *>,
    val showHeader: Boolean,
    val variant: Int
) : ActionCallback<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val items = rowData.markers
                val keyFn = RowKeyFunction(14)
                // The count is read from markers on each invoke, so keys, content types and the
                // renderer all index the same list.
                val size = items.size
                val key = P_2(keyFn, 5, items)
                val contentType = CharAtIndexFunction(items, 5)
                val renderer = renderItem
                val header = showHeader
                val byId = itemsById
                val click = onClick
                val focus = enabled
                val focusChanged = onFocus
                val focusDoneCb = onFocusChanged
                val dismiss = onDismiss
                val title = renderTitle
                // Arguments go by position: enabled is fifth, onFocus sixth and onFocusChanged
                // seventh, whatever the local names say; keep this order if fields change.
                val item = ServerItemContent(items, byId, rowData, click, focus, focusChanged, focusDoneCb, dismiss, title, renderer, header, 0)
                scope.items(size, key, contentType, a_2(2039820996, item, true))
                return
            }
            else -> {
                val items = rowData.markers
                val keyFn = RowKeyFunction(15)
                val size = items.size
                val key = P_2(keyFn, 6, items)
                val contentType = CharAtIndexFunction(items, 6)
                val renderer = renderItem
                val header = showHeader
                val byId = itemsById
                val click = onClick
                val focus = enabled
                val focusChanged = onFocus
                val focusDoneCb = onFocusChanged
                val dismiss = onDismiss
                val title = renderTitle
                val item = ServerItemContent(items, byId, rowData, click, focus, focusChanged, focusDoneCb, dismiss, title, renderer, header, 1)
                scope.items(size, key, contentType, a_2(2039820996, item, true))
                return
            }
        }
    }
}
