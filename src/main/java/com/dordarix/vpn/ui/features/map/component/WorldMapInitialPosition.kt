/*
 * Sets the map camera once, after the image is shown and the viewport has a size. It snaps either
 * to the viewport saved in MapScreenState or, when nothing is saved and no marker is selected, to
 * a fixed default coordinate. With no saved viewport and a selected marker it moves nothing and
 * leaves centering to WorldMapSelectedMarker, which waits for initialPositionApplied.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.dordarix.vpn.ui.common.MapScreenState
import com.dordarix.vpn.ui.util.animateCameraTo
import com.dordarix.vpn.ui.util.CenteredAlignment
import com.dordarix.vpn.ui.util.Calibration
import com.dordarix.vpn.ui.util.FractionAlignment
import kotlinx.coroutines.delay
import me.saket.telephoto.zoomable.ZoomableImageState
import me.saket.telephoto.zoomable.ZoomableState
import vpn.data.MapMarker

internal suspend fun animateInitialPosition(
    initialZoom: Float,
    zoomableImageState: ZoomableImageState,
    zoomState: ZoomableState,
    calibration: Calibration,
    selectedMarker: MapMarker?,
    defaultMarkerAnchor: FractionAlignment,
    viewportSize: MutableState<IntSize>,
    initialPositionApplied: MutableState<Boolean>,
    skipNextSelectedMarkerCentering: MutableState<Boolean>,
) {
    if (!zoomableImageState.isImageDisplayed || viewportSize.value == IntSize.Zero || initialPositionApplied.value) return
    // The saved viewport is read before the delay, so a value written during the wait is not used.
    val viewport = MapScreenState.viewport
    delay(50)
    if (viewport != null) {
        zoomState.animateCameraTo(
            targetCoordinateLatitude = viewport.centerLatitude,
            targetCoordinateLongitude = viewport.centerLongitude,
            calibration = calibration,
            viewport = viewportSize.value,
            autoAlignment = CenteredAlignment.INSTANCE,
            animationSpec = androidx.compose.animation.core.snap(),
            targetZoom = viewport.zoom,
        )
        // With a selected marker, makes WorldMapSelectedMarker skip its next centering once, so the
        // restored view is not replaced right away.
        skipNextSelectedMarkerCentering.value = selectedMarker != null
    } else if (selectedMarker == null) {
        zoomState.animateCameraTo(
            targetCoordinateLatitude = 48.148598,
            targetCoordinateLongitude = 17.107748,
            calibration = calibration,
            viewport = viewportSize.value,
            autoAlignment = defaultMarkerAnchor,
            animationSpec = androidx.compose.animation.core.snap(),
            targetZoom = initialZoom,
        )
    }
    // This is set after every camera branch, including the one that moves nothing. If the
    // coroutine is cancelled during the delay, it stays false and a later call retries.
    initialPositionApplied.value = true
}
