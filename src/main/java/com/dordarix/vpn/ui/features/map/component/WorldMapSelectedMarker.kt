/*
 * Animates the camera to the selected marker's coordinate with the default anchor, but only once
 * the image is shown and the initial position is applied. When the skip flag is set, the call
 * clears it and returns instead, so the view restored by animateInitialPosition survives the first
 * marker update.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.dordarix.vpn.ui.util.animateCameraTo
import com.dordarix.vpn.ui.util.Calibration
import com.dordarix.vpn.ui.util.FractionAlignment
import kotlinx.coroutines.delay
import me.saket.telephoto.zoomable.ZoomableImageState
import me.saket.telephoto.zoomable.ZoomableState
import vpn.data.MapMarker

internal suspend fun WorldMapSelectedMarker(
    zoomableImageState: ZoomableImageState,
    selectedMarker: MapMarker?,
    zoomState: ZoomableState,
    calibration: Calibration,
    defaultMarkerAnchor: FractionAlignment,
    targetMarkerZoom: Float,
    initialPositionApplied: MutableState<Boolean>,
    skipNextSelectedMarkerCentering: MutableState<Boolean>,
    viewportSize: MutableState<IntSize>,
) {
    if (!zoomableImageState.isImageDisplayed || !initialPositionApplied.value || selectedMarker == null) return
    if (skipNextSelectedMarkerCentering.value) {
        skipNextSelectedMarkerCentering.value = false
        return
    }
    delay(50)
    // Example: at scale 3 with a targetMarkerZoom of 2 the camera keeps 3, while at scale 1.5 it
    // zooms in to 2.
    zoomState.animateCameraTo(
        targetCoordinateLatitude = selectedMarker.position.latitude,
        targetCoordinateLongitude = selectedMarker.position.longitude,
        calibration = calibration,
        viewport = viewportSize.value,
        autoAlignment = defaultMarkerAnchor,
        // Never zoom out when centering on the selected marker
        targetZoom = maxOf(zoomState.contentTransformation.scale.scaleX, targetMarkerZoom),
    )
}
