/*
 * Requests focus for the detail pane only when that pane is visible and the excluded-apps
 * selection is hidden; in any other case the call does nothing.
 */
package pridanix.tv.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

fun requestDetailedFocusWhenExcludeVisible(
    detailedDataFocusRequester: FocusRequester,
    showExcludeAppsSelection: MutableState<Boolean>,
    isDetailedDataVisible: MutableState<Boolean>
) {
    if (!showExcludeAppsSelection.value &&
        isDetailedDataVisible.value
    ) {
        detailedDataFocusRequester.requestFocus()
    }
}
