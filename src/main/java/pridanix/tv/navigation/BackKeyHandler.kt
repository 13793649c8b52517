package pridanix.tv.navigation

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent as KeyInput
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController as RouteNavigator

/**
 * Handles the back key while the drawer is open: first selects the home item,
 * then navigates to the home route.
 */
class BackKeyHandler(
    val drawerState: DrawerState,
    val navController: RouteNavigator,
    val selectedNavigationItem: MutableState<Route?>,
    val homeRequested: MutableState<Boolean>
) : (KeyInput) -> Boolean {
    override fun invoke(event: KeyInput): Boolean {
        val keyEvent: KeyEvent = event.nativeKeyEvent
        val handled: Boolean
        // Only type 2 events for the back key are acted on. All other events return false so they
        // propagate.
        if (event.type == KeyEventType.KeyDown &&
            Key(keyEvent.keyCode) == Key.Back
        ) {
            val selected = selectedNavigationItem.value
            val home = Route.HomeRoute.INSTANCE
            val isHome = selected == home
            // A back press away from home only reselects home and sets homeRequested. Navigation
            // to /home happens on a later press, once home is selected and the drawer is still
            // open.
            if (!isHome && drawerState.currentValue == DrawerValue.Open) {
                selectedNavigationItem.value = home
                homeRequested.value = true
            } else if (selectedNavigationItem.value == home && drawerState.currentValue == DrawerValue.Open) {
                // The graph's home destination ("/home"), as the drawer navigates: back to the
                // start destination, keeping and restoring the tab state.
                navController.navigate(home) {
                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
            // A matching back event is consumed even when the drawer is closed and nothing
            // changes.
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
