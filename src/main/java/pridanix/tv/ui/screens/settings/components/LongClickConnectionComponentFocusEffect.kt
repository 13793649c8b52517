/*
 * Requests focus for the long-click connection drawer whenever its visibility changes to shown.
 */
package pridanix.tv.ui.screens.settings.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus whenever the long-click connection drawer is visible.
 */
@Composable
internal fun rememberLongClickConnectionPopupFocusEffect(
    isDrawerVisible: Boolean,
    focusRequester: FocusRequester,
) {
    LaunchedEffect(isDrawerVisible) {
        // Hiding the drawer also relaunches this effect, and this early return makes that run do
        // nothing.
        if (!isDrawerVisible) return@LaunchedEffect
        focusRequester.requestFocus()
    }
}
