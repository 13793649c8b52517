package com.dordarix.vpn.ui.features.map.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.P_2
import androidx.compose.runtime.internal.a_2
import pridanix.tv.ui.screens.allservers.CharAtIndexFunction
import pridanix.tv.ui.screens.home.HomeTvScreenSwitchFunction
import com.dordarix.vpn.ui.features.map.MapSheetLambda
import common.SharedSwitchFunction
import vpn.data.MapMarker

class ItemListBuilder(
    val items: List<MapMarker>,
    val onItemClick: (MapMarker) -> Unit,
    val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // For kind 0, col comes from items through p0 with 100. Other kinds use the full items
        // list.
        if (kind == 0) {
            val col = kotlin.collections.p_2.p0(items, 100)
            // Count, key and contentType all read col, so they stay aligned with the list that the
            // item content receives.
            listScope.items(
                count = col.size,
                key = P_2(HomeTvScreenSwitchFunction(12), 16, col),
                contentType = CharAtIndexFunction(col, 15),
                itemContent = a_2(802480018, ListItemContent(col, onItemClick, 0), true)
            )
        } else {
            listScope.items(
                count = items.size,
                key = P_2(SharedSwitchFunction(22), 19, items),
                contentType = CharAtIndexFunction(items, 16),
                itemContent = a_2(2039820996, MapSheetLambda(items, onItemClick, items), true)
            )
        }
    }
}
