/*
 * Draws a list of server entries as a vertical column of settings rows, one per entry, each
 * labelled with its region; tapping a row passes that whole entry to the callback.
 */
package pridanix.tv.ui.screens.home.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import app.support.callComposable as composable
import com.dordarix.vpn.ui.features.settings.SettingsRow
import com.dordarix.vpn.ui.features.settings.autoconnect.model.ServerItem
import functions.ActionCallback

/** An opened server group's cities (MapSheetLambda kind 3 passes kind 3): a tap hands the city to [onClick]. */
class ItemListContent(private val items: List<*>, private val kind: Int, private val onClick: ActionCallback) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * Every element of items must be a ServerItem: the cast is unchecked, so an element of another
     * type fails only when the loop reaches it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composable(composer) {
        Column { for (item in items as List<ServerItem>) SettingsRow(item.region, null, { onClick(item) }) }
    }
}
