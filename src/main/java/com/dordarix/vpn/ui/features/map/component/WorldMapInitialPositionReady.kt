/*
 * Keeps MapScreenState.viewport in step with the camera by writing the viewport derived from each
 * new content transformation. The flow yields null until initialPositionApplied is true, so the
 * saved viewport is not overwritten before animateInitialPosition restores it. Collect does not
 * return on its own, so this suspends until its coroutine is cancelled.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.IntSize
import com.dordarix.vpn.ui.common.MapScreenState
import com.dordarix.vpn.ui.util.viewportOf
import com.dordarix.vpn.ui.util.Calibration
import me.saket.telephoto.zoomable.ZoomableImageState
import me.saket.telephoto.zoomable.ZoomableState

internal suspend fun applyInitialPositionWhenReady(
    zoomableImageState: ZoomableImageState,
    viewportSize: MutableState<IntSize>,
    zoomState: ZoomableState,
    initialPositionApplied: MutableState<Boolean>,
    calibration: Calibration,
) {
    if (!zoomableImageState.isImageDisplayed || viewportSize.value == IntSize.Zero) return
    snapshotFlow { zoomState.contentTransformation.takeIf { initialPositionApplied.value } }
        .collect { transformation ->
            if (transformation != null) {
                MapScreenState.viewport =
                    viewportOf(transformation, calibration, viewportSize.value)
            }
        }
}
