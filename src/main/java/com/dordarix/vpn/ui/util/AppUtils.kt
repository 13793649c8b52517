/*
 * Holds small UI helpers and the camera math for a zoomable world map. The map code uses three
 * coordinate spaces: latitude and longitude, normalized 0..1 map space (linear in longitude,
 * mercatorY in latitude), and content pixels reached through a Calibration's scale and offset.
 * animateCameraTo projects forward through these spaces and viewportOf projects back. In both, the
 * screen position is the content position times the zoom scale plus the transformation offset.
 */
@file:JvmName("AppUtils")

package com.dordarix.vpn.ui.util

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import com.dordarix.vpn.domain.model.MapMarkerStatus
import com.dordarix.vpn.ui.common.WorldMapViewportState
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.sinh
import kotlin.math.tan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import me.saket.telephoto.zoomable.ZoomableContentTransformation
import me.saket.telephoto.zoomable.ZoomableState
import me.saket.telephoto.zoomable.panBy
import me.saket.telephoto.zoomable.zoomTo

var timer: CountDownTimer? = null

/**
 * Least-squares fit that returns (slope, intercept), and y needs at least x.size entries. For x =
 * [0,1,2] and y = [1,3,5], the sums 3, 9, 5 and 13 give m = (39−27)/(15−9) = 2 and b = (9−6)/3 =
 * 1. If x is empty or all its values are equal, the denominator is zero and the result is NaN or
 * infinite.
 */
fun linearRegression(x: DoubleArray, y: DoubleArray): Pair<Double, Double> {
    val n = x.size
    var sumx = 0.0
    var sumy = 0.0
    var sumx2 = 0.0
    var sumxy = 0.0
    for (i in x.indices) {
        sumx += x[i]
        sumy += y[i]
        sumx2 += x[i] * x[i]
        sumxy += x[i] * y[i]
    }
    val m = (n * sumxy - sumx * sumy) / (n * sumx2 - sumx * sumx)
    val b = (sumy - m * sumx) / n
    return Pair(m, b)
}

/**
 * Maps a code such as "US" to ic_us_flag. getIdentifier returns 0 when no such drawable exists, so
 * callers must handle 0.
 */
fun getFlagResourceId(context: Context, countryCode: String): Int {
    val resourceName = "ic_${countryCode.lowercase()}_flag"
    return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
}

/**
 * In this function and the two after it, NOT_FOCUSED is the only status drawn smaller and with no
 * offset, and the other three statuses share the larger values.
 */
fun MapMarkerStatus.getMarkerLargeSize() = when (this) {
    MapMarkerStatus.NOT_FOCUSED -> 24f
    MapMarkerStatus.FOCUSED -> 48f
    MapMarkerStatus.CONNECTED -> 48f
    MapMarkerStatus.PAUSED -> 48f
}

fun MapMarkerStatus.getMarkerSmallSize() = when (this) {
    MapMarkerStatus.NOT_FOCUSED -> 8f
    MapMarkerStatus.FOCUSED -> 12f
    MapMarkerStatus.CONNECTED -> 12f
    MapMarkerStatus.PAUSED -> 12f
}

fun MapMarkerStatus.getMarkerOffset() = when (this) {
    MapMarkerStatus.NOT_FOCUSED -> 0f
    MapMarkerStatus.FOCUSED -> 30f
    MapMarkerStatus.CONNECTED -> 30f
    MapMarkerStatus.PAUSED -> 30f
}

/**
 * The launched job is not returned, so collection runs until the flow completes or the scope is
 * cancelled.
 */
fun <T> CoroutineScope.launchAndCollect(flow: Flow<T>, collector: FlowCollector<T>) {
    launch {
        flow.collect(collector)
    }
}

/**
 * The input must carry a UTC offset. The instant is moved to the device zone before formatting, so
 * the printed day can differ from the day in the raw text, and any failure returns the input
 * unchanged.
 */
fun formatIsoDate(rawValue: String, locale: Locale): String {
    return try {
        OffsetDateTime.parse(rawValue)
            .atZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("MMMM d, yyyy", locale))
    } catch (_: Exception) {
        rawValue
    }
}

/**
 * Returns the stored value as it is, of whatever type, or an empty string when the key is absent
 * or holds null.
 */
fun SavedStateHandle.getStringOrEmpty(key: String): Any {
    val value: Any? = get<Any?>(key)
    return value ?: ""
}

fun Boolean?.unboxOrFalse(): Boolean {
    return this ?: false
}

// Normalized Web Mercator y (0..1) for a latitude in degrees.
fun mercatorY(latitudeByY: Double): Double {
    val latRad = Math.toRadians(latitudeByY)
    // At the equator tan(π/4) = 1 and ln 1 = 0, which gives 0.5. Only latitudes within about
    // ±85.05° fall inside 0..1.
    return (1.0 - ln(tan(latRad / 2 + PI / 4)) / PI) / 2.0
}

/**
 * The viewport shown by a transformation: its zoom and the latitude and longitude at the centre of
 * the viewport. Inverse of the projection animateCameraTo uses, so animating back to it with
 * CenteredAlignment restores the same view.
 */
fun viewportOf(transformation: ZoomableContentTransformation, calibration: Calibration, viewport: IntSize): WorldMapViewportState {
    val scale = transformation.scale
    val offset = transformation.offset
    // Undoes the offset and then the scale to find the content pixel at the viewport centre;
    // normalizedX 0.5 then gives longitude 0.
    val contentX = (viewport.width / 2f - offset.x) / scale.scaleX
    val contentY = (viewport.height / 2f - offset.y) / scale.scaleY
    val normalizedX = (contentX - calibration.offsetX) / calibration.scaleX
    val normalizedY = (contentY - calibration.offsetY) / calibration.scaleY
    val longitude = normalizedX * 360.0 - 180.0
    // Inverse of mercatorY: y = 0.5 is the equator and smaller values lie north.
    val latitude = Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * normalizedY))))
    return WorldMapViewportState(scale.scaleX, latitude, longitude)
}

/**
 * Runs block under a timeout, and a timeout or any exception counts as a null result. When
 * condition returns true, it waits delayMillis and tries again until retries attempts have run,
 * then returns the last result without calling onFailure. When condition returns false, it calls
 * onFailure and returns that result at once.
 */
suspend fun <T> retryOnCondition(
    retries: Int,
    timeoutMillis: Long,
    delayMillis: Long,
    condition: (T?) -> Boolean,
    onFailure: (() -> Unit)?,
    block: suspend () -> T
): T? {
    var attempt = 0
    while (true) {
        attempt++
        val result: T? = try {
            withTimeout(timeoutMillis) {
                block()
            }
        } catch (_: Exception) {
            null
        }
        if (condition(result)) {
            if (attempt < retries) {
                delay(delayMillis)
                continue
            }
        } else {
            onFailure?.invoke()
        }
        return result
    }
}

/**
 * Only timeouts are retried, and any other exception from block propagates immediately. With the
 * defaults the block runs up to three times with pauses of 500 and then 1000 ms, and the third
 * timeout is rethrown. If retries is zero or less, error throws IllegalStateException without
 * running block.
 */
suspend fun <T> retryWithTimeout(
    timeoutMillis: Long = 1000L,
    initialDelayMillis: Long = 500L,
    retries: Int = 3,
    block: suspend () -> T
): T {
    var attempt = 0
    var delayTime = initialDelayMillis
    while (attempt < retries) {
        try {
            return withTimeout(timeoutMillis) {
                block()
            }
        } catch (e: TimeoutCancellationException) {
            if (attempt == retries - 1) throw e
        }
        delay(delayTime)
        delayTime += initialDelayMillis
        attempt++
    }
    error("Request failed")
}

suspend fun <T> retryDefault(
    block: suspend () -> T
): T = retryWithTimeout(block = block)

/**
 * The receiver must really be a MutableStateFlow, or the cast throws. transform can run more than
 * once if another writer changes the value between the read and compareAndSet, so it should have
 * no side effects.
 */
fun <T> StateFlow<T>.updateState(transform: T.() -> T) {
    (this as MutableStateFlow<T>).apply {
        while (true) {
            val prevValue = value
            val nextValue = prevValue.transform()
            if (compareAndSet(prevValue, nextValue)) {
                return
            }
        }
    }
}

suspend fun ZoomableState.animateCameraTo(
    targetCoordinateLatitude: Double,
    targetCoordinateLongitude: Double,

    calibration: Calibration,
    viewport: IntSize,
    autoAlignment: FractionAlignment,

    animationSpec: AnimationSpec<Float> = spring(stiffness = 400f),
    targetZoom: Float
) {
    // Until layout gives the viewport a size, the alignment point would sit at the origin, so the
    // camera does not move.
    if (viewport == IntSize.Zero) return

    val state = this
    val transformation = state.contentTransformation

    // The high 32 bits of the packed scale hold scaleX. The same packing appears below, with x in
    // the high half and y in the low half of both scale and offset.
    val currentZoomFactor = Float.fromBits((transformation.scale.packedValue shr 32).toInt())
    val targetPositionX = (targetCoordinateLongitude + 180) / 360 * calibration.scaleX + calibration.offsetX
    val targetPositionY = mercatorY(targetCoordinateLatitude) * calibration.scaleY + calibration.offsetY
    val targetPositionOffset = Offset(targetPositionX.toFloat(), targetPositionY.toFloat())
    val autoAlignmentOffset = Offset(
        autoAlignment.xFraction * viewport.width,
        autoAlignment.yFraction * viewport.height
    )

    val zoomDifference = targetZoom - currentZoomFactor
    val zoomStep2 = abs(zoomDifference)
    val scale = transformation.scale.packedValue
    val offset = transformation.offset.packedValue
    if (zoomStep2 < 0.01f) {
        // Zoom already matches: pan the target's on-screen position onto the alignment point.
        val centerOffset = Offset(
            (targetPositionX * Float.fromBits((scale shr 32).toInt()) + Float.fromBits((offset shr 32).toInt())).toFloat(),
            (targetPositionY * Float.fromBits(scale.toInt()) + Float.fromBits(offset.toInt())).toFloat()
        )
        val newContentLocation = autoAlignmentOffset - centerOffset
        state.panBy(newContentLocation)
    } else {
        val zoomStep1 = targetZoom / currentZoomFactor
        // A ratio this close to 1 would make the divisor (1 − zoomStep1) nearly zero, so this case
        // pans instead.
        val needsSnap = abs(1 - zoomStep1) < 0.001f

        if (needsSnap) {
            val centerOffset = Offset(
                (targetPositionX * Float.fromBits((scale shr 32).toInt()) + Float.fromBits((offset shr 32).toInt())).toFloat(),
                (targetPositionY * Float.fromBits(scale.toInt()) + Float.fromBits(offset.toInt())).toFloat()
            )
            val newContentLocation = autoAlignmentOffset - centerOffset
            state.panBy(newContentLocation)
        } else {
            // Centroid for which zooming by zoomStep1 ends with the target on the alignment point.
            val contentZoomCompensation = Offset(
                Float.fromBits((offset shr 32).toInt()),
                Float.fromBits(offset.toInt())
            )
            val chainedContentZoom = autoAlignmentOffset - targetPositionOffset * targetZoom
            // A zoom by k about point c moves offset o to c + k·(o − c). Setting that equal to A −
            // t·targetZoom, the offset that puts target t on alignment point A, gives c = (A −
            // t·targetZoom − k·o) / (1 − k).
            val newContentZoom = (chainedContentZoom - contentZoomCompensation * zoomStep1) / (1 - zoomStep1)

            state.zoomTo(targetZoom, newContentZoom, animationSpec)
        }
    }
}
