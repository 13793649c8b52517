/*
 * Lays out the body of the map's bottom sheet screen in a full-size box that records its own
 * height. Inside it are a scrim whose progress follows how far the sheet is expanded, and an
 * overlay column that sits just above the sheet's top edge. On each composition, the scrim
 * progress and the overlay placement are computed from the sheet's current offset and from the
 * shared MutableFloatState heights. The container and overlay heights are written back through
 * onGloballyPositioned, so a change in size is picked up on the next pass. The overlay's pointer
 * input goes to an OverlayDragHandler built from the inset, scaffold state, sheetOffsetPx and
 * coroutine scope.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals.LocalColors as LocalColorCollection
import kotlinx.coroutines.CoroutineScope
import kotlin.math.pow
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterial3Api::class)
class MapSheetContent(
    val containerHeight: MutableFloatState,
    val scaffoldState: BottomSheetScaffoldState,
    val scrimContent: @Composable BoxScope.(Float) -> Unit,
    val peekHeight: Float,
    val overlaySpacing: Float,
    val offsetContent: @Composable BoxScope.(Modifier) -> Unit,
    val contentPadding: Dp,
    val sheetTopInset: Float,
    val coroutineScope: CoroutineScope,
    val overlayContent: @Composable ColumnScope.() -> Unit,
    val sheetHeight: MutableFloatState,
    val overlayHeight: MutableFloatState,
    val sheetOffsetPx: MutableFloatState
) {

    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") innerPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { containerHeight.floatValue = it.size.height.toFloat() }
        ) {
            val sheetState = scaffoldState.bottomSheetState

            // Expansion progress of the sheet between its collapsed and expanded offsets
            val rawCurrent = sheetState.currentOffsetOrNull()
            val computedProgress = if (rawCurrent != null) {
                // Expanded is the sheet's top offset when it is fully open, and collapsed is its
                // offset at peek height; the coercions keep 0 ≤ expanded ≤ collapsed.
                val expanded = (containerHeight.floatValue - sheetHeight.floatValue).coerceAtLeast(0f)
                val collapsed = (containerHeight.floatValue - peekHeight).coerceAtLeast(expanded)
                // A hidden sheet or an empty range gives 0, which also avoids dividing by zero.
                // For example, with container 2000, sheet 1200 and peek 300, expanded is 800 and
                // collapsed is 1700, so an offset of 1250 gives (1700-1250)/900 = 0.5.
                if (sheetState.currentValue == SheetValue.Hidden || collapsed <= expanded) 0f
                else ((collapsed - rawCurrent) / (collapsed - expanded)).coerceIn(0f, 1f)
            } else 0f

            scrimContent(this, computedProgress)

            // Overlay sits above the sheet and fades out while it slides up with the sheet
            val sheetOffset = sheetState.currentOffsetOrNull()
            val placement = if (sheetOffset != null) {
                val sheetValue = sheetState.currentValue
                val height = containerHeight.floatValue
                val maxSheetHeight = sheetHeight.floatValue
                val overlay = overlayHeight.floatValue
                val expanded = (height - maxSheetHeight).coerceAtLeast(0f)
                val collapsed = (height - peekHeight).coerceAtLeast(expanded)
                // The resting position puts the overlay's bottom edge overlaySpacing above the
                // sheet's current top edge.
                val restingY = sheetOffset - overlay - overlaySpacing
                // The overlay and spacing terms cancel, so travel equals expanded, floored at 0.
                val travel = (expanded - overlay - overlaySpacing - (-overlay - overlaySpacing)).coerceAtLeast(0f)
                val fraction = if (sheetValue == SheetValue.Hidden || collapsed <= expanded) 0f
                else ((collapsed - sheetOffset) / (collapsed - expanded)).coerceIn(0f, 1f)
                // Raising to the power 1 leaves the fraction unchanged, so both the slide and the
                // fade are linear in sheet progress.
                val eased = fraction.pow(1)
                val contentAlpha = (1f - eased).coerceIn(0f, 1f)
                // With offset 1250, overlay 100, spacing 16, travel 800 and fraction 0.5, y is
                // 1134 - 400 = 734 and alpha is 0.5; when fully expanded at offset 800, y is -116
                // and alpha is 0.
                OverlayPlacement(restingY - travel * eased, contentAlpha)
            } else {
                // With no known sheet offset, the overlay is parked above the peek position, and
                // its alpha stays 0 until the container has a measured height.
                OverlayPlacement(
                    containerHeight.floatValue - peekHeight - overlayHeight.floatValue - overlaySpacing,
                    if (containerHeight.floatValue > 0f) 1f else 0f
                )
            }

            // The overlay column and offsetContent share this one modifier, so they move by the
            // same amount.
            val offsetModifier = Modifier.offset { IntOffset(0, placement.offsetY.roundToInt()) }
            offsetContent(this, offsetModifier)

            val dragHandler = remember(sheetTopInset, scaffoldState, coroutineScope) {
                OverlayDragHandler(sheetTopInset, scaffoldState, sheetOffsetPx, coroutineScope)
            }

            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(horizontal = contentPadding)
                    .fillMaxWidth()
                    .then(offsetModifier)
                    .alpha(placement.alpha)
                    .pointerInput(scaffoldState, sheetTopInset, dragHandler)
                    .border(0.5.dp, LocalColorCollection.current.border, RoundedCornerShape(12))
                    .onGloballyPositioned { overlayHeight.floatValue = it.size.height.toFloat() },
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                overlayContent()
            }
        }
    }
}
