/*
 * Focuses the detail pane only when it is visible and the network selection is hidden; otherwise
 * the call leaves focus where it is.
 */
package pridanix.tv.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

fun requestDetailedFocusWhenVisible(
    detailedDataFocusRequester: FocusRequester,
    showNetworkSelection: MutableState<Boolean>,
    isDetailedDataVisible: MutableState<Boolean>
) {
    if (!showNetworkSelection.value &&
        isDetailedDataVisible.value
    ) {
        detailedDataFocusRequester.requestFocus()
    }
}
