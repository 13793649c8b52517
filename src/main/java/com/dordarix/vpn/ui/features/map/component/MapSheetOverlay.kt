package com.dordarix.vpn.ui.features.map.component

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/** Where MapSheetContent's overlay card sits (px from the container top) and how opaque it is. */
internal class OverlayPlacement(val offsetY: Float, val alpha: Float)

/**
 * Vertical drags on the overlay card move the sheet: each drag step goes to SheetDragHandler,
 * which adds it to sheetOffsetPx and expands or partially expands the sheet once the total passes
 * sheetTopInset.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class OverlayDragHandler(
    sheetTopInset: Float,
    scaffoldState: BottomSheetScaffoldState,
    sheetOffsetPx: MutableFloatState,
    coroutineScope: CoroutineScope
) : PointerInputEventHandler {
    private val onVerticalDrag = SheetDragHandler(sheetTopInset, scaffoldState, sheetOffsetPx, coroutineScope)

    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(onVerticalDrag = { change, dragAmount -> onVerticalDrag(change, dragAmount) })
    }
}
