package com.dordarix.vpn.ui.features.map.component

import functions.ActionCallback
import functions.ActionFunction
import vpn.data.MapMarker

/**
 * A tap on a country group card (ServerGroupItem): [onSelect] gets the group's first marker, as
 * the entry of [servers] with its id when there is one (ServerSelectionAction's rule). An empty
 * group does nothing. GUESS: the original body exists nowhere; [onConnect] (the single row's
 * callback) is kept for the caller's argument list and is not called.
 */
class GroupSelectAction(
    private val markers: List<*>,
    private val onSelect: ActionCallback,
    private val servers: List<*>,
    @Suppress("unused") private val onConnect: ActionCallback,
) : ActionFunction {
    override fun invoke(): Any? {
        val first = markers.firstOrNull() as MapMarker? ?: return Unit
        onSelect(servers.firstOrNull { (it as? MapMarker)?.id == first.id } ?: first)
        return Unit
    }
}
