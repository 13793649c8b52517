/*
 * Collects standalone helpers: index-range checks, color and bit packing, stream copying,
 * interpolation, camera lookup, a clearable Compose search field, ZXing grid sampling and a
 * duration encoder. Two private objects hold the only shared state. The duration functions go
 * through j's TimeUnit conversions and store either doubled nanoseconds or doubled-plus-one
 * milliseconds, so the lowest bit tells the two apart. sampleGrid runs checkAndNudgePoints on
 * every row before reading pixels, and navigatorName memoizes annotation lookups in
 * NavigatorNames. IndexBoundaryFinder builds four boundary queries on two abstract index steps.
 */
package app.util3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.os.Build
import android.util.Log

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import app.theme.ThemeLocals.LocalColors
import app.typography.TypographyStyles

import com.google.zxing.common.BitMatrix as BitMatrixImage
import com.google.zxing.common.PerspectiveTransform as ImageTransform

// import com.google.firebase.perf.util.j (minified; the two members used are written below)
import com.google.zxing.NotFoundException

import androidx.appcompat.widget.ResourceManagerInternal as DrawableManager

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import androidx.navigation.Navigator.Name as NavigatorName
// import navigation.NavigatorNames (NavigatorProvider's private cache: written below)

// import text.IndexMapping (exists nowhere: app/util3/IndexMapping.kt)

private const val MAX_NANOS = 4611686018426999999L
/**
 * durationOfScaled clamps its millisecond branch into plus or minus this value before packing,
 * while MAX_NANOS sets the largest magnitude stored as nanoseconds.
 */
private const val MAX_MILLIS = 4611686018427387903L

/** j.l / j.k: kotlin.time's convertDurationUnit / convertDurationUnitOverflow (TimeUnit.convert on the JVM). */
private object j {
    fun l(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    fun k(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

/** The per-class cache of navigator names (NavigatorProvider.annotationNames). */
private object NavigatorNames {
    /**
     * Only navigatorName fills this, and only with non-empty names, so a class whose lookup threw
     * is looked up again on the next call.
     */
    val annotationNames = HashMap<Class<*>, String?>()
}

/**
 * Theme colors arrive as Long; this reads the same 64 bits as an unsigned packed Compose Color
 * value.
 */
private fun color(packed: Long): Color = Color(packed.toULong())

/**
 * Puts high in the upper 32 bits and low in the lower 32, e.g. pack(1, -1) gives
 * 0x00000001FFFFFFFF.
 */
fun pack(
    high: Int,
    low: Int
): Long {
    // A negative low sign-extends to all ones in the upper half, and the mask stops the OR from
    // spreading them over high; without it pack(1, -1) would be -1.
    return (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFF)
}

/**
 * The caller owns the text: onValueChanged must feed the new string back as textValue, and
 * onClearValue only reports the tap, so the caller must empty the text. The border and the clear
 * button appear only while the field has focus.
 */
@Composable
fun ClearableTextField(
    textValue: String,
    onValueChanged: (String) -> Unit,
    onClearValue: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions and set by onFocusChanged below; it drives both the border
    // color and the clear button.
    val isFieldSelected = remember { mutableStateOf(false) }
    val appColors = LocalColors.current
    val borderColor = if (isFieldSelected.value) color(appColors.schemesOnSurfaceVariant)
        else Color.Transparent
    val textStyle = TypographyStyles.textStyle16Sp
    TextField(
        value = textValue,
        onValueChange = onValueChanged,
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .onFocusChanged { focusState ->
                isFieldSelected.value = focusState.isFocused
            },
        placeholder = {

        },
        leadingIcon = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        },
        trailingIcon = {
            // Clear button while the field is focused and holds text
            if (isFieldSelected.value && textValue.isNotEmpty()) {
                IconButton(onClick = onClearValue) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            }
        },
        isError = false,
        visualTransformation = VisualTransformation.None,
        keyboardOptions = KeyboardOptions.Default,
        keyboardActions = KeyboardActions.Default,
        singleLine = true,
        textStyle = textStyle,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = color(appColors.backgroundBgForTables),
            unfocusedContainerColor = color(appColors.backgroundBgForTables),
            disabledContainerColor = color(appColors.backgroundBgForTables),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

/**
 * Inline without a lambda parameter, hence the suppression; it forwards to the instance from
 * DrawableManager.get(), and the result is nullable.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun getDrawable(context: Context, resId: Int): Drawable? {
    return DrawableManager.get().getDrawable(context, resId)
}

/**
 * Accepts 0 <= startIndex <= endIndex <= size, including the empty range startIndex == endIndex.
 * Bounds are tested before order, so (-1, -2, 5) throws IndexOutOfBoundsException while (3, 1, 5)
 * throws IllegalArgumentException.
 */
fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
    when {
        startIndex < 0 || endIndex > size -> {
            throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
        }
        startIndex > endIndex -> {
            throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
        }
    }
}

/**
 * Same checks in the same order as checkStartEndIndex; only the message names differ.
 */
fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
    when {
        fromIndex < 0 || toIndex > size -> {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        fromIndex > toIndex -> {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }
}

/**
 * A null receiver or any other drawable type gives null. A ColorDrawable becomes a single-color
 * list, and a ColorStateListDrawable keeps its own list.
 */
fun Drawable?.toColorStateList(): ColorStateList? {
    return when {
        this is ColorDrawable -> ColorStateList.valueOf(this.color)
        // ColorStateListDrawable exists only from API 29 (Q), so the SDK test short-circuits
        // before the type check on older devices.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is ColorStateListDrawable -> this.colorStateList
        else -> null
    }
}

/**
 * Copies until read returns -1 and returns the byte total. Neither stream is closed or flushed
 * here, so the caller owns both. A 20,000-byte input needs at least three reads, since each fills
 * at most 8192 bytes.
 */
@Throws(IOException::class)
fun InputStream.copyStream(output: OutputStream): Long {
    var count = 0L
    val buffer = ByteArray(8192)
    var read = read(buffer)
    // A read of 0 bytes writes nothing and loops again; only a negative count ends the copy.
    while (read >= 0) {
        output.write(buffer, 0, read)
        count += read
        read = read(buffer)
    }
    return count
}

// Doubles the value and sets the lowest bit.
fun Long.packRawValue(): Long {
    val shifted = this shl 1
    return shifted + 1L
}

// Approximates the cube root from a bit-level guess refined by two Newton steps.
fun Float.cbrt(): Float {
    val initialGuess = Float.fromBits(
        ((this.toRawBits().toLong() and 0x1FFFFFFFFL) / 3 + 709952852L).toInt()
    )

    // The raw-bit line gives only a rough start. This line and the next each apply the Newton step
    // for x³ = this, written as x - (x - this/x²)/3.
    var refined = initialGuess - 0.33333334f * (initialGuess - this / (initialGuess * initialGuess))
    refined -= 0.33333334f * (refined - this / (refined * refined))

    return refined
}

// Turns both packed Int halves into the raw bits of their Float values.
fun Long.normalizeRawBits(): Long {
    // Each half is read as a signed Int, converted to Float by value and repacked as IEEE bits.
    // Halves 1 and 2 become 0x3F800000 and 0x40000000, so 0x0000000100000002 turns into
    // 0x3F80000040000000.
    val high = (this shr 32).toInt().toFloat().toRawBits().toLong()
    val low = (this and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong()

    // Negative floats have the top raw bit set, so the low mask clears their sign extension before
    // the OR.
    return (high shl 32) or (low and 0xFFFFFFFFL)
}

/**
 * The (1 - fraction) * start + fraction * stop form makes fraction 1 yield exactly stop; fractions
 * outside 0..1 extrapolate. Example: lerp(10f, 20f, 0.25f) = 7.5 + 5 = 12.5.
 */
fun lerp(
    start: Float,
    stop: Float,
    fraction: Float
): Float {
    return (1 - fraction) * start + fraction * stop
}

/**
 * Takes fraction first, unlike lerp, and rounds the offset half up with Math.round: lerpInt(0.5f,
 * 0, 3) rounds 1.5 to 2 and returns 2.
 */
fun lerpInt(
    fraction: Float,
    start: Int,
    stop: Int
): Int {
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

/**
 * Returns -1 when the device has no cameras. A non-negative cameraId is returned if it is below
 * the camera count, else -1. A negative id picks the first back-facing camera, or 0 when none
 * faces back.
 */
fun findCamera(cameraId: Int): Int {
    val numberOfCameras = Camera.getNumberOfCameras()
    if (numberOfCameras == 0) {
        Log.w("g8.a", "No cameras!")
        return -1
    }

    // With cameras [front, back], cameraId -1 scans to index 1, cameraId 1 returns 1 and cameraId
    // 5 returns -1.
    var explicitRequest = cameraId >= 0
    var index = 0
    if (explicitRequest) {
        index = cameraId
    } else {
        while (index < numberOfCameras) {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(index, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break
            }
            index++
        }
    }

    // A scan that found no back camera leaves index equal to numberOfCameras, which falls to the
    // else branch.
    return when {
        index < numberOfCameras -> index
        explicitRequest -> -1
        else -> 0
    }
}

val Class<*>.navigatorName: String
    get() {
        val navigatorNames = NavigatorNames.annotationNames
        navigatorNames[this]?.let { return it }
        val annotation = this.getAnnotation(NavigatorName::class.java)
        val annotationName = annotation?.value

        // A missing annotation and an empty name are treated alike and never cached, so each such
        // call throws again.
        if (annotationName == null || annotationName.length <= 0) {
            throw IllegalArgumentException(
                "No @Navigator.Name annotation found for ${this.simpleName}"
            )
        }

        navigatorNames[this] = annotationName
        return annotationName
    }

/**
 * Builds a dimensionX by dimensionY matrix by mapping each cell centre through transform into
 * image and copying the pixel there, one row at a time in a reused buffer. Non-positive dimensions
 * and an ArrayIndexOutOfBoundsException while reading both surface as NotFoundException.
 */
fun sampleGrid(
    image: BitMatrixImage,
    dimensionX: Int,
    dimensionY: Int,
    transform: ImageTransform
): BitMatrixImage {
    if (dimensionX <= 0 || dimensionY <= 0) {
        throw NotFoundException.getNotFoundInstance()
    }
    val bits = BitMatrixImage(dimensionX, dimensionY)
    // One row of x,y pairs: dimensionX = 3 gives six floats, the centres (0.5, y+0.5), (1.5,
    // y+0.5) and (2.5, y+0.5).
    val maxPointCount = dimensionX * 2
    val points = FloatArray(maxPointCount)
    for (y in 0 until dimensionY) {
        var max = points.size
        val iValue = y.toFloat()
        val sampleY = iValue + 0.5f
        for (x in 0 until max step 2) {
            // x walks the even slots, so x / 2 is the column; the pixel read and bits.set below
            // rely on this.
            points[x] = (x / 2).toFloat() + 0.5f
            points[x + 1] = sampleY
        }
        // Map the sample points through the transform in place (PerspectiveTransform.transformPoints:
        // its a11..a33 are private)
        transform.transformPoints(points)
        // for (i in 0 until max - 1 step 2) {
        //     val pointX = points[i]
        //     val pointY = points[i + 1]
        //     // Perspective division: the third homogeneous coordinate scales both mapped values.
        //     val denominator = transform.a13 * pointX + transform.a23 * pointY + transform.a33
        //     points[i] = (transform.a11 * pointX + transform.a21 * pointY + transform.a31) / denominator
        //     points[i + 1] = (transform.a12 * pointX + transform.a22 * pointY + transform.a32) / denominator
        // }
        // Clamp points lying just outside the image, walking in from both ends
        checkAndNudgePoints(image, points)
        try {
            for (x in 0 until max step 2) {
                // toInt truncates toward zero, so a mapped 0.9 reads pixel 0.
                if (image.get(points[x].toInt(), points[x + 1].toInt())) {
                    // Black(-ish) pixel
                    bits.set(x / 2, y)
                }
            }
        } catch (aioobe: ArrayIndexOutOfBoundsException) {
            throw NotFoundException.getNotFoundInstance()
        }
    }
    return bits
}

// Moves points that lie one step outside the image onto its edge, starting from
// each end and stopping at the first point that needs no change. Throws if a
// checked point lies further outside.
@Throws(NotFoundException::class)
private fun checkAndNudgePoints(
    image: BitMatrixImage,
    points: FloatArray
) {
    val width = image.width
    val height = image.height

    var nudged = true
    run {
        // maxOffset keeps offset + 1 inside the array even for an odd length.
        val maxOffset = points.size - 1
        var offset = 0
        while (offset < maxOffset && nudged) {
            val x = points[offset].toInt()
            val y = points[offset + 1].toInt()
            // Coordinates are truncated first, so -1.3 counts as -1 and moves to 0, while -0.5
            // truncates to 0 and stays. With width 10, x = 10 becomes 9 and x = 11 throws.
            if (x < -1 || x > width || y < -1 || y > height) {
                throw NotFoundException.getNotFoundInstance()
            }
            if (x == -1) {
                points[offset] = 0.0f
                nudged = true
            } else if (x == width) {
                points[offset] = (width - 1).toFloat()
                nudged = true
            } else {
                // Only an x inside the image clears the flag, and a y nudge below sets it again,
                // so the walk goes on past a point touched on either axis.
                nudged = false
            }
            if (y == -1) {
                points[offset + 1] = 0.0f
                nudged = true
            } else if (y == height) {
                points[offset + 1] = (height - 1).toFloat()
                nudged = true
            }
            offset += 2
        }
    }
    // Reset so the backward pass checks at least the last point; points between the two stopping
    // places are not range-checked here.
    nudged = true
    run {
        // For an empty array this starts at -2, so the loop is skipped.
        var offset = points.size - 2
        while (offset >= 0 && nudged) {
            val x = points[offset].toInt()
            val y = points[offset + 1].toInt()
            if (x < -1 || x > width || y < -1 || y > height) {
                throw NotFoundException.getNotFoundInstance()
            }
            if (x == -1) {
                points[offset] = 0.0f
                nudged = true
            } else if (x == width) {
                points[offset] = (width - 1).toFloat()
                nudged = true
            } else {
                nudged = false
            }
            if (y == -1) {
                points[offset + 1] = 0.0f
                nudged = true
            } else if (y == height) {
                points[offset + 1] = (height - 1).toFloat()
                nudged = true
            }
            offset -= 2
        }
    }
}

/**
 * Any Int count of units up to SECONDS fits in nanoseconds even after doubling, which keeps the
 * lowest bit 0. Example: 3 SECONDS becomes 3,000,000,000 ns and is stored as 6,000,000,000.
 */
fun durationOf(value: Int, unit: DurationUnit): Long {
    // compareTo follows declaration order, so <= 0 means NANOSECONDS through SECONDS.
    return if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
        val nanoseconds = j.l(value.toLong(), unit, DurationUnit.NANOSECONDS)
        nanoseconds shl 1
    } else {
        value.toLong().durationOfScaled(unit)
    }
}

/**
 * Values whose nanosecond count stays within MAX_NANOS are stored as doubled nanoseconds. Larger
 * ones switch to milliseconds clamped to plus or minus MAX_MILLIS, with the lowest bit set.
 * Example: 2 DAYS is 172,800,000,000,000 ns, stored as 345,600,000,000,000.
 */
fun Long.durationOfScaled(unit: DurationUnit): Long {
    // Converting the limit down to the caller's unit truncates it, so a value passing the test
    // below never exceeds MAX_NANOS once converted to nanoseconds.
    val limit = j.l(MAX_NANOS, DurationUnit.NANOSECONDS, unit)

    if (-limit <= this && this <= limit) {
        val nanoseconds = j.l(this, unit, DurationUnit.NANOSECONDS)
        return nanoseconds shl 1
    }

    // TimeUnit.convert saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow, and coerceIn
    // brings that into range before packRawValue shifts it.
    val millis = j.k(this, unit, DurationUnit.MILLISECONDS)
    val clampedMillis = millis.coerceIn(-MAX_MILLIS, MAX_MILLIS)
    return clampedMillis.packRawValue()
}

/**
 * Derives the four IndexMapping queries from previousIndex and nextIndex, which must return -1
 * when nothing lies in that direction; the checks below depend on that sentinel.
 */
abstract class IndexBoundaryFinder : IndexMapping {
    override fun nextBoundary(index: Int): Int {
        return nextIndex(index)
    }

    override fun previousBoundary(index: Int): Int {
        return previousIndex(index)
    }

    // Like previousBoundary, but -1 when nothing lies before the found index.
    override fun previousInnerBoundary(index: Int): Int {
        val previous = previousIndex(index)
        if (previous == -1) {
            return -1
        }
        // If previousIndex(5) is 2 and previousIndex(2) is -1, index 2 is the first boundary, so
        // the result is -1 instead of 2.
        if (previousIndex(previous) == -1) {
            return -1
        }
        return previous
    }

    // Like nextBoundary, but -1 when nothing lies after the found index.
    override fun nextInnerBoundary(index: Int): Int {
        val next = nextIndex(index)
        if (next == -1) {
            return -1
        }
        // Each inner query calls the abstract step twice, once for the boundary and once to look
        // past it.
        if (nextIndex(next) == -1) {
            return -1
        }
        return next
    }

    abstract fun previousIndex(index: Int): Int

    abstract fun nextIndex(index: Int): Int
}
