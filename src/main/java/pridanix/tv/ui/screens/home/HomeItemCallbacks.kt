package pridanix.tv.ui.screens.home

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import functions.ActionCallback

/**
 * ConnectionItemContent's remembered callbacks that capture nothing: kind 1 is the map box's
 * drawWithContent block (it draws the box's content), kind 2 the map's marker-click callback (the
 * home map only shows the selected marker; a click selects nothing). Written from its caller.
 */
class HomeItemCallbacks(@JvmField val kind: Int) : ActionCallback {
    override fun invoke(p1: Any?): Any? {
        if (kind == 1) {
            (p1 as ContentDrawScope).drawContent()
        }
        return Unit
    }
}
