package com.dordarix.vpn.ui.features.map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetScaffoldState as m_2
import androidx.compose.runtime.snapshotFlow

/**
 * Observe the sheet value and store it in the shared map screen state
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun observeSheetValue(scaffoldState: m_2) {
    // snapshotFlow emits only when the value read inside the lambda changes, not on every
    // recomposition.
    val sheetValue = snapshotFlow(SheetStateFunction(scaffoldState, 1) as () -> androidx.compose.material3.SheetValue)
    // This never completes on its own, so it suspends until the calling coroutine is cancelled.
    sheetValue.collect(SheetValueCollector)
}
