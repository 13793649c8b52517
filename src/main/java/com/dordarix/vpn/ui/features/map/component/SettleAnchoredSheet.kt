/*
 * Moves the bottom sheet up one step: hidden becomes partially expanded, partially expanded
 * becomes expanded, and an expanded sheet is left alone. The call suspends until the sheet's
 * animation ends.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun settleAnchoredSheet(scaffoldState: BottomSheetScaffoldState) {
    val sheet = scaffoldState.bottomSheetState
    when (sheet.currentValue) {
        SheetValue.Hidden -> sheet.partialExpand()
        SheetValue.PartiallyExpanded -> sheet.expand()
        SheetValue.Expanded -> Unit
    }
}
