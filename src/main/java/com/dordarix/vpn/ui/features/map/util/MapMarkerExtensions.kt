/*
 * Turns raw pointer input on the zoomable map into either a marker click or a plain map click.
 * Each gesture starts at a first down. It is dropped if a second finger joins, after waiting for
 * every finger to lift, or if the pointer moves beyond touch slop. Otherwise its release position
 * is hit-tested. Marker positions go from normalized coordinates through the calibration, then
 * through the zoom transform, to screen pixels.
 */
package com.dordarix.vpn.ui.features.map.util

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.ui.util.getMarkerLargeSize
import com.dordarix.vpn.ui.util.Calibration
import kotlin.math.hypot
import me.saket.telephoto.zoomable.ZoomableState
import vpn.data.MapMarker

internal suspend fun PointerInputScope.detectMarkerTap(
    markers: List<MapMarker>,
    zoomState: ZoomableState,
    calibration: Calibration,
    onMarkerClick: (MapMarker) -> Unit,
    onMapClick: () -> Unit
) {
    awaitPointerEventScope {
        val touchSlop = viewConfiguration.touchSlop

        while (true) {
            val down = awaitFirstDown(requireUnconsumed = false)
            val downPosition = down.position
            val downId = down.id

            while (true) {
                val event = awaitPointerEvent()

                // More than one finger: wait until every pointer is lifted, then start over
                if (event.changes.count { it.pressed } > 1) {
                    do {
                        val next = awaitPointerEvent()
                    } while (next.changes.any { it.pressed })
                    break
                }

                val pointer = event.changes.firstOrNull { it.id == downId } ?: continue

                // Moving farther than touch slop counts as a drag or pan, so the gesture ends
                // without any click.
                if ((pointer.position - downPosition).getDistance() > touchSlop) break

                if (pointer.pressed) continue

                val upOffset = pointer.position

                val transform = zoomState.contentTransformation

                // Markers drawn last are on top, so they are hit-tested first
                val hitMarker = markers.asReversed().firstOrNull { marker ->
                    val normalizedRelX = calibration.scaleX * marker.normalizedX + calibration.offsetX
                    val normalizedRelY = calibration.scaleY * marker.normalizedY + calibration.offsetY

                    val screenX = normalizedRelX * transform.scale.scaleX + transform.offset.x
                    val screenY = normalizedRelY * transform.scale.scaleY + transform.offset.y

                    // A tap hits when it lies within half the marker's large size, converted from
                    // dp to pixels; for example, a 40 dp marker at density 2 gives a 40 px radius.
                    val tapRadius = marker.status.getMarkerLargeSize().dp.toPx() / 2f
                    val distance = hypot(upOffset.x - screenX, upOffset.y - screenY)

                    distance <= tapRadius
                }

                if (hitMarker != null) {
                    onMarkerClick(hitMarker)
                } else {
                    onMapClick()
                }
                break
            }
        }
    }
}
