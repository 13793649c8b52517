/*
 * Wraps a MarkerClickHandler as a (MapMarker) -> Unit function and passes each invoked marker
 * straight to it.
 */
package com.dordarix.vpn.ui.features.map.component

import functions.ActionCallback as MarkerClickHandler
import vpn.data.MapMarker

class ForwardingAction(
    val mapAction: MarkerClickHandler,
    val index: Int
) : (MapMarker) -> Unit {
    override fun invoke(marker: MapMarker) {
        mapAction.invoke(marker)
    }
}
