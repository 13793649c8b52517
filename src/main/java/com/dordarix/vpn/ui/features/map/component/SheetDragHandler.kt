/*
 * Drag callback that consumes each pointer change and sums the drag deltas in offsetState until
 * the total reaches anchorOffset in either direction. It then resets the total and, if the sheet
 * is settled, launches expand for an upward drag or partialExpand for a downward one in the given
 * coroutine scope.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SheetDragHandler(
    val anchorOffset: Float,
    val sheetState: BottomSheetScaffoldState,
    val offsetState: MutableFloatState,
    val scope: CoroutineScope,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(pointerKey: Any?, dragAmount: Any?) {
        val key = pointerKey as PointerInputChange
        val delta = dragAmount as Float
        key.consume()
        offsetState.floatValue = offsetState.floatValue + delta
        val currentOffset = offsetState.floatValue
        val anchor = anchorOffset
        val sheetValue = sheetState.bottomSheetState.currentValue
        // Only react once the accumulated drag passes the threshold and the sheet is settled
        if (currentOffset <= -anchor) {
            // Example: with an anchorOffset of 100, deltas of -40 and -70 sum to -110 and take
            // this branch. The total resets to 0 even while the sheet is still moving, so that
            // drag is dropped.
            offsetState.floatValue = 0f
            val expandedValue = sheetState.bottomSheetState.targetValue
            if (sheetValue == expandedValue) {
                scope.launch { sheetState.bottomSheetState.expand() }
            }
        } else if (offsetState.floatValue >= anchor) {
            offsetState.floatValue = 0f
            val expandedValue = sheetState.bottomSheetState.targetValue
            if (sheetValue == expandedValue) {
                scope.launch { sheetState.bottomSheetState.partialExpand() }
            }
        }
    }
}
