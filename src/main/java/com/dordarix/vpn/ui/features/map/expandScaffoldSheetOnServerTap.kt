/*
 * Same as expandScaffoldSheet: suspends the caller until the bottom sheet has animated fully to
 * its expanded state.
 */
package com.dordarix.vpn.ui.features.map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState as m_2

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun expandScaffoldSheetOnServerTap(scaffoldState: m_2) {
    scaffoldState.bottomSheetState.expand()
}
