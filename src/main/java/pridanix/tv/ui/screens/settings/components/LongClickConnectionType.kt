/*
 * Lists the choices offered on a connection long-click, each pairing a title string id with an
 * icon drawable id.
 */
package pridanix.tv.ui.screens.settings.components

import app.ids.DrawableResources
import app.ids.StringIds2

enum class LongClickConnectionType(
    val title: Int,
    val iconRes: Int,
) {
    CONNECT(
        StringIds2.connect,
        DrawableResources.ic_world,
    ),
    ADD_TO_FAVOURITES(
        StringIds2.add_to_favorites,
        DrawableResources.ic_fastest,
    ),
}
