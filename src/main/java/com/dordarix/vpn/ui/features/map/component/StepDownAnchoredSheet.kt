/*
 * Delegates to stepDown on the scaffold's bottom sheet state and suspends until that call returns.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun stepDownAnchoredSheet(scaffoldState: BottomSheetScaffoldState) {
    scaffoldState.bottomSheetState.stepDown()
}
