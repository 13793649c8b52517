/*
 * Compose helpers for TV screens: text in which some segments become shimmering placeholders,
 * State wrappers that expose view-model flows (connection info, VPN state, IP address),
 * conditional modifiers and currency formatting. shimmerTextArray forwards to
 * shimmerAnnotatedText. That function builds an annotated string holding inline-content keys, plus
 * a matching map of placeholders whose Text bodies use shimmerable. Two separate loops give the
 * keys numbers in segment order, so both loops must count ShimmerText items the same way.
 * connectionHeaderModel and ipAddress scope BaseTvViewModel to the hosting ComponentActivity.
 */
@file:JvmName("TvUtilsKt")

package pridanix.tv.ui.util

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import pridanix.tv.ui.base.BaseTvViewModel
import com.dordarix.vpn.ui.common.VpnConnectionState
import com.dordarix.vpn.ui.features.map.MapViewModel
import com.google.zxing.BarcodeFormat
import connection.ConnectionInfo
import app.theme2.tvColors as getColors
import java.util.Locale

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun spacerWithHeight(height: Float, content: @Composable () -> Unit) {
    // Any content inside that asks to be brought into view, such as on a focus move, uses
    // TvFlingBehavior(height) instead of the default spec.
    CompositionLocalProvider(LocalBringIntoViewSpec provides TvFlingBehavior(height), content = content)
}

@Composable
@JvmName("shimmerAnnotatedText")
fun shimmerAnnotatedText(
    segments: List<TvItem>,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    color: Color,
    shimmerColor: Color = getColors().shimmerColor.copy(alpha = 0.6f),
    shape: RoundedCornerShape = RoundedCornerShape(8),
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // TextItem content is appended as it is, and each ShimmerText becomes one inline-content slot.
    // Items of other types add nothing.
    val annotatedString = remember(segments) {
        buildAnnotatedString {
            var index = 0
            for (textItem in segments) {
                when (textItem) {
                    is TextItem -> append(textItem.content)
                    is ShimmerText -> {
                        appendInlineContent("shimmer_$index")
                        index++
                    }
                }
            }
        }
    }
    // The measurer lays out text off-screen, so each placeholder can be sized before the real
    // layout runs.
    val textLayoutCache = rememberTextMeasurer()
    val density = LocalDensity.current

    val inlineContent: Map<String, InlineTextContent> =
        remember(segments, enabled, textStyle, color, shimmerColor, shape, textLayoutCache, density) {
            val content = LinkedHashMap<String, InlineTextContent>()
            var index = 0
            for (item in segments) {
                if (item is ShimmerText) {
                    val annotationTag = "shimmer_$index"
                    val textLayoutResult = textLayoutCache.measure(AnnotatedString(item.expectedText), textStyle)
                    val actualText = item.actualText
                    // With a null or empty actualText, the expected layout is reused, so the
                    // placeholder is sized by expectedText alone.
                    val actualTextLayoutResult = if (!actualText.isNullOrEmpty()) {
                        textLayoutCache.measure(AnnotatedString(actualText), textStyle)
                    } else {
                        textLayoutResult
                    }
                    // The placeholder is sized to fit the larger of the expected and the actual text.
                    val width = maxOf(textLayoutResult.size.width, actualTextLayoutResult.size.width)
                    val height = maxOf(textLayoutResult.size.height, actualTextLayoutResult.size.height)
                    val placeholder = with(density) {
                        // Placeholder takes TextUnit sizes, so the pixel sizes are converted to
                        // sp. For example, 120px at density 2 with font scale 1 gives 60.sp.
                        Placeholder(width.toSp(), height.toSp(), PlaceholderVerticalAlign.TextCenter)
                    }
                    // The slot shows actualText, or nothing when it is null. highlightVisible =
                    // true makes the shimmer background pulse in alpha.
                    content[annotationTag] = InlineTextContent(placeholder) {
                        Text(
                            text = item.actualText.orEmpty(),
                            modifier = Modifier.shimmerable(enabled, shimmerColor, shape, highlightVisible = true),
                            style = textStyle.copy(color = color),
                        )
                    }
                    index++
                }
            }
            // The LinkedHashMap keeps the keys in insertion order, and toMap hands back a
            // read-only map.
            content.toMap()
        }

    Text(
        text = annotatedString,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        inlineContent = inlineContent,
        style = textStyle.copy(color = color),
    )
}

@Composable
@JvmName("shimmerTextArray")
fun shimmerTextArray(
    vararg segments: TvItem,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    color: Color,
    shimmerColor: Color,
    shape: RoundedCornerShape = RoundedCornerShape(8),
    maxLines: Int,
    overflow: TextOverflow,
) {
    // The vararg array is turned into a list, which is the form shimmerAnnotatedText takes.
    val t = remember(segments) {
        segments.toList()
    }
    shimmerAnnotatedText(
        segments = t,
        enabled = enabled,
        modifier = modifier,
        textStyle = textStyle,
        color = color,
        shimmerColor = shimmerColor,
        shape = shape,
        maxLines = maxLines,
        overflow = overflow,
    )
}

@Composable
fun connectionHeaderModel(): State<ConnectionInfo> {
    // The cast throws if the local context is not itself a ComponentActivity. Using the activity
    // as the store owner shares one BaseTvViewModel across that activity.
    val activity = LocalContext.current as ComponentActivity
    val viewModel: BaseTvViewModel = viewModel(viewModelStoreOwner = activity)
    // Collection starts when this enters composition and is cancelled when it leaves. A default
    // ConnectionInfo is shown until the first emission.
    return produceState(initialValue = ConnectionInfo()) {
        viewModel.connectionInfo.collect { value = it }
    }
}

/**
 * The prefix is followed by the value with two decimals in the default locale. For example, "$"
 * and 3.456 give "$3.46", or "$3,46" under a German locale. A null d formats as "null".
 */
fun formatCurrency(displayCurrency: String, d: Double?): String =
    displayCurrency + String.format(Locale.getDefault(), "%.2f", d)

@Composable
fun vpnConnectionState(): State<VpnConnectionState> {
    val mapViewModel: MapViewModel = hiltViewModel()
    val connected by mapViewModel.vpnConnectionFlow.collectAsState()
    val initialValue = remember {
        mutableStateOf(connected)
    }
    initialValue.value = connected
    return initialValue
}

@Composable
fun ipAddress(): State<String?> {
    val activity = LocalContext.current as ComponentActivity
    val viewModel: BaseTvViewModel = viewModel(viewModelStoreOwner = activity)
    // The value stays null until the first IP address is emitted.
    return produceState<String?>(initialValue = null) {
        viewModel.getCurrentIpAddress().collect { value = it }
    }
}

/**
 * The predicate runs once, when the modifier chain is built during composition, not on each draw.
 */
fun Modifier.predicateModifier(predicate: () -> Boolean, modifier: Modifier): Modifier = if (predicate()) {
    then(modifier)
} else {
    this
}

fun Modifier.conditionalModifier(predicate: Boolean, modifier: Modifier): Modifier = if (predicate) {
    then(modifier)
} else {
    this
}

@Composable
fun Modifier.shimmerable(
    enabled: Boolean,
    highlightColor: Color = getColors().shimmerColor,
    shape: RoundedCornerShape = RoundedCornerShape(8),
    highlightVisible: Boolean = false,
): Modifier {
    // When disabled, the receiver is returned unchanged, with no clipping.
    if (!enabled) {
        return this
    }
    // Clipping comes first, so the background fill follows the rounded shape. composed gives each
    // use its own infinite transition.
    return clip(shape).then(
        Modifier.composed {
            val transition = rememberInfiniteTransition(label = "shimmer")
            // Alpha moves from 0 to 1 and back without end, using tween's default 300 ms duration
            // for each direction.
            val alpha by transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(animation = tween(), repeatMode = RepeatMode.Reverse),
                label = "shimmerAlpha",
            )
            // When highlightVisible is false, highlightColor is painted solid and the animated
            // alpha is not used.
            background(if (highlightVisible) highlightColor.copy(alpha = alpha) else highlightColor)
        }
    )
}
