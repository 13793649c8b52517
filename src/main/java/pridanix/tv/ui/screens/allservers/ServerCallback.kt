package pridanix.tv.ui.screens.allservers

import vpn.data.MapMarker

class ServerCallback(
    callback: (Nothing) -> Any?,
    private val server: MapMarker,
    private val mode: Int
) : () -> Unit {
    // Depending on the mode the callback takes the server itself or a string built from its id
    @Suppress("UNCHECKED_CAST")
    private val callback = callback as (Any?) -> Any?

    override fun invoke() {
        // The callback's parameter type must fit the mode: String for 1, 3, 4 and 6, MapMarker
        // otherwise. A mismatch only fails at run time.
        when (mode) {
            1 -> callback(server.id)
            3 -> callback("all_" + server.id)
            4 -> callback("recents_" + server.id)
            6 -> callback("recommended_" + server.id)
            else -> callback(server)
        }
    }
}
