/*
 * Requests focus on the given requester only once loading has finished.
 */
package pridanix.tv.ui.screens.splittunneling

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

internal fun ExcludeAppsTvScreenFocus(
    focusRequester: FocusRequester,
    isLoading: State<Boolean>
) {
    if (!isLoading.value) {
        focusRequester.requestFocus()
    }
}
