/*
 * With exactly one selected marker, onItemChange gets its match by id from items, falling back to
 * the selection itself. Otherwise onSelectedChange gets the same lookup for the first selected
 * marker. An empty selection calls neither.
 */
package com.dordarix.vpn.ui.features.map.component

import vpn.data.MapMarker

class SingleSelectionAction(
    val selectedItems: List<MapMarker>,
    val onSelectedChange: (MapMarker) -> Unit,
    val items: List<MapMarker>,
    val onItemChange: (MapMarker) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (selectedItems.size == 1) {
            selectedItems.firstOrNull()?.let { sel ->
                onItemChange(items.firstOrNull { it.id == sel.id } ?: sel)
            }
        } else {
            selectedItems.firstOrNull()?.let { sel ->
                onSelectedChange(items.firstOrNull { it.id == sel.id } ?: sel)
            }
        }
    }
}
