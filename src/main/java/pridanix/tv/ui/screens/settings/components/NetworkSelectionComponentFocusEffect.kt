package pridanix.tv.ui.screens.settings.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus when the network selection drawer is visible and does not
 * already hold focus.
 */
@Composable
internal fun rememberNetworkSelectionPanelFocusEffect(
    isDrawerVisible: Boolean,
    focusRequester: FocusRequester,
    hasFocus: State<Boolean>,
) {
    // Keying on hasFocus as well re-runs the effect whenever focus leaves, so an open drawer takes
    // focus back each time.
    LaunchedEffect(isDrawerVisible, hasFocus.value) {
        if (isDrawerVisible && !hasFocus.value) {
            focusRequester.requestFocus()
        }
    }
}
