package pridanix.tv.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavHostController
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.support.callComposable

// Classes the drawer body (AddEmailState) names and that exist nowhere, written from its lines in
// their smallest form.

/**
 * A drawer entry's click: goes to the entry's route (kind 0 a route entry, 1 the settings entry),
 * as the drawer's items do: Home plus at most one tab on the stack, one copy of each, tab state
 * saved and restored; then the drawer closes.
 */
class NavItemClickAction(
    val navController: NavHostController,
    val navItem: NavItemInfo,
    val drawerState: DrawerState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(navItem.navigationItem) {
            popUpTo(Route.HomeRoute.INSTANCE) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
        drawerState.setValue(DrawerValue.Closed)
    }
}

/** A drawer entry's slots: kinds 0 and 2 the leading icon, 1 and 3 the title. */
class NavItemContent(val navItem: NavItemInfo, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0, 2 -> callComposable(composer) { Icon(imageVector = navItem.icon, contentDescription = null) }
            else -> callComposable(composer) { Text(navItem.title) }
        }
    }
}

/** The settings entry's focusProperties block; it captures whether the entry is selected. */
class SelectionFocusLambda(val selected: Boolean, val kind: Int) : (Any?) -> Unit {
    override fun invoke(properties: Any?) {}
}

/** The drawer's draw (kind 19), focusProperties (20) and logo graphicsLayer (21) blocks; AnimatedColumnContent's filler (25) and row (26) draw blocks. */
class DrawerBlock(val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {}
}

/** The drawer column's semantics block (kind 0). */
class DrawerSemantics(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}

/** The settings entry's icon, built once by the drawer body and reused by every later call. */
object CachedIcons {
    @JvmField
    var settings: ImageVector? = null
}
