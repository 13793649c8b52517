/*
 * Builds a suspend block and runs nothing itself. Each run reads the drawer value and the selected
 * route as they are at that moment, so the caller decides when the check repeats.
 */
package pridanix.tv.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope

// Effect body: while the drawer is open, the selected navigation item gets the focus.
internal fun globalNavigationContainerEffect(
    drawerState: DrawerState,
    focusRequesters: Map<Route, FocusRequester>,
    selectedNavigationItem: MutableState<Route>
): suspend CoroutineScope.() -> Unit = {
    val currentValue = drawerState.currentValue
    val openValue = DrawerValue.Open
    if (currentValue == openValue) {
        val focusRequester = focusRequesters[selectedNavigationItem.value]
        // A route with no entry in the map gets no focus request, and the block ends without
        // error.
        if (focusRequester != null) {
            focusRequester.requestFocus()
        }
    }
}
