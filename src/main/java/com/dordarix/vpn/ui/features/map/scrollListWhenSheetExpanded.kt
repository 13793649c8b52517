package com.dordarix.vpn.ui.features.map

import androidx.compose.foundation.lazy.LazyListState as w_2
import androidx.compose.runtime.State as U0_2
import androidx.compose.ui.focus.FocusManager as j

/**
 * Scroll the list if the sheet is expanded, otherwise clear focus
 */
internal suspend fun scrollListWhenSheetExpanded(
    focusManager: j,
    lazyColumnState: w_2,
    isSheetExpanded: U0_2<Boolean>
) {
    // The flag is read once per call, so later changes need another call.
    if (!isSheetExpanded.value) {
        focusManager.clearFocus(false)
    } else {
        lazyColumnState.scrollToItem(0)
    }
}
