/*
 * Moves focus into the exclude-apps drawer each time it becomes visible, by running a keyed effect
 * that calls the supplied focus requester.
 */
package pridanix.tv.ui.screens.settings.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus whenever the exclude-apps drawer is visible.
 */
@Composable
internal fun rememberExcludeAppsPanelFocusEffect(
    isDrawerVisible: Boolean,
    focusRequester: FocusRequester,
) {
    // The effect is keyed on visibility, so it restarts only when visibility flips; hiding the
    // drawer relaunches it too, but the check skips the request.
    LaunchedEffect(isDrawerVisible) {
        if (isDrawerVisible) {
            focusRequester.requestFocus()
        }
    }
}
