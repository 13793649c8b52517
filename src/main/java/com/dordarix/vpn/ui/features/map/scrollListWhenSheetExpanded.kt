package com.dordarix.vpn.ui.features.map

import androidx.compose.foundation.lazy.w_2
import androidx.compose.runtime.U0_2
import androidx.compose.ui.focus.j
import androidx.compose.ui.focus.n_2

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
        (focusManager as n_2).c(8, false, true)
    } else {
        w_2.f(lazyColumnState)
    }
}
