package pridanix.tv.navigation

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import key.KeyCode
import key.KeyEventHelpers
import key.KeyInput
import lambdas.IndexedLambda
import nav.RouteNavigator

/**
 * Handles the back key while the drawer is open: first selects the home item,
 * then navigates to the home route.
 */
class BackKeyHandler(
    val drawerState: DrawerState,
    val navController: RouteNavigator,
    val selectedNavigationItem: MutableState<Route>,
    val homeRequested: MutableState<Boolean>
) : (KeyInput) -> Boolean {
    override fun invoke(event: KeyInput): Boolean {
        val keyEvent: KeyEvent = event.nativeKeyEvent
        val handled: Boolean
        // Only type 2 events for the back key are acted on. All other events return false so they
        // propagate.
        if (KeyEventHelpers.typeOf(keyEvent) == 2 &&
            KeyCode.same(KeyEventHelpers.keyOf(keyEvent.keyCode), KeyCode.back)
        ) {
            val selected = selectedNavigationItem.value
            val home = HomeRoute
            val isHome = selected == home
            // A back press away from home only reselects home and sets homeRequested. Navigation
            // to /home happens on a later press, once home is selected and the drawer is still
            // open.
            if (!isHome && drawerState.a() == DrawerValue.Open) {
                selectedNavigationItem.value = home
                homeRequested.value = true
            } else if (selectedNavigationItem.value == home && drawerState.a() == DrawerValue.Open) {
                navController.navigate("/home", IndexedLambda(27, navController))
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
