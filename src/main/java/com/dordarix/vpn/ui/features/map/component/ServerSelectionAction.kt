/*
 * Calls onSelect with the marker in servers whose id matches selected's, or with selected itself
 * if none matches, whatever the mode value.
 */
package com.dordarix.vpn.ui.features.map.component

import vpn.data.MapMarker

class ServerSelectionAction(
    val onSelect: (MapMarker) -> Unit,
    val servers: List<MapMarker>,
    val selected: MapMarker,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        if (mode != 0) {
            onSelect(servers.firstOrNull { it.id == selected.id } ?: selected)
        } else {
            onSelect(servers.firstOrNull { it.id == selected.id } ?: selected)
        }
    }
}
