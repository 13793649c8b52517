/*
 * Adapters that give platform and library members the names and argument shapes their callers use:
 * Play services task helpers, Compose layout, modifier, text and image calls, the material3 colour
 * scheme, the vector parser's flags, navigation and Hilt view-model factories. Sizes arrive as
 * Float and become dp only here, and colours travel as packed Long values that toColor and packed
 * convert in both directions. Composable calls take the caller's Composer and run through
 * callComposable. The file-level suppression lets this code reach members the libraries mark
 * internal, such as the parser's config field and the alignment and weight modifier elements.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.support.callComposable
import pridanix.tv.ui.util.shimmerable
import app.theme.ColorCollection
import app.typography.TypographyStyles
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/*
 * The helpers that AppHelpers' decompiled code calls under invented names, written with the real
 * library members (Play services tasks, Compose foundation/ui/material3, tv-material, core's
 * TypedArrayUtils, hilt-navigation). The Composer-passing pieces go through callComposable or
 * ComposeSupportNodes (the compiled composables).
 */

/** Play services' direct executor (TaskExecutors.zza is not public) and the main-thread one. */
internal object TaskExecutors {
    /**
     * Runs each command at once on the calling thread, so a listener attached with this executor
     * runs on whichever thread completes the task.
     */
    @JvmField val SYNCHRONOUS: Executor = Executor { it.run() }
    /**
     * Posts each command to the main thread, so listeners attached with it run on the UI thread.
     */
    @JvmField val DEFAULT: Executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
}

/** Play services' await listener: one latch opened by success, failure or cancel. */
internal class AwaitListener(count: Int) : OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {
    /**
     * The count is the number of outcomes to wait for; success, failure and cancellation each
     * count down once, so with a count of 1 a thread blocked in latch.await() wakes on the first
     * outcome whatever it was, and must check the task to learn which.
     */
    val latch = CountDownLatch(count)
    override fun onSuccess(result: Any?) = latch.countDown()
    override fun onFailure(exception: Exception) = latch.countDown()
    override fun onCanceled() = latch.countDown()
}

/** Play services' whenAllSuccess continuation: the results of the given tasks, in order. */
internal class ResultsContinuation(private val tasks: List<Task<*>>) : Continuation<Any?, Any?> {
    /**
     * The task passed in is not read; each listed task's result is read in list order, and
     * Task.getResult throws when a task failed or has not finished, so this must run only after
     * every listed task succeeded.
     */
    override fun then(task: Task<Any?>): Any? = tasks.map { it.result }
}

internal object StringConcat {
    /**
     * The middle text comes last among the arguments but sits between the numbers: joinPair("Size
     * ", 3, 4, "x") gives "Size 3x4".
     */
    fun joinPair(prefix: String, first: Int, second: Int, middle: String): String = "$prefix$first$middle$second"
    /**
     * wrapInt("(", 5, ")") gives "(5)".
     */
    fun wrapInt(prefix: String, value: Int, suffix: String): String = "$prefix$value$suffix"
}

internal object ArgumentErrors {
    /**
     * Never returns; the Nothing type lets a caller use it on the right side of ?: or as a branch
     * value.
     */
    fun raise(message: String): Nothing = throw IllegalArgumentException(message)
}

internal object VectorStyleables {
    /**
     * Each getter reads the library's styleable array on every access; these are the index tables
     * that attribute lookups for the vector, group, path and clip-path tags use.
     */
    val VECTOR: IntArray get() = AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY
    val GROUP: IntArray get() = AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_GROUP
    val PATH: IntArray get() = AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_PATH
    val CLIP_PATH: IntArray get() = AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_CLIP_PATH
}

/** The parser's configuration flags gain those of each typed array read (private in ui). */
internal fun AndroidVectorParser.updateConfig(resConfig: Int) {
    // Flags only accumulate through bitwise or: a config of 0x1 after reading an array with 0x4
    // becomes 0x5, and no read clears a flag.
    this.config = this.config or resConfig
}

internal object NavViews {
    /**
     * Navigation.findNavController throws IllegalStateException when neither the view nor any of
     * its parents has a NavController set.
     */
    fun fromView(view: View) = androidx.navigation.Navigation.findNavController(view)
}

internal object ViewModelFactories {
    /**
     * The Hilt factory builds the view models Hilt knows how to inject and hands every other class
     * to delegateFactory.
     */
    fun create(context: Context, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        androidx.hilt.navigation.HiltViewModelFactory(context, delegateFactory)
}

internal object NodeUpdates {
    /** Updater.init(compositeKeyHash, SetCompositeKeyHash), then reconcile(ApplyOnDeactivatedNodeAssertion). */
    fun applyKeyHash(
        keyHash: Int,
        composer: Composer,
        setKeyHash: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit,
        applier: Composer,
        applyNode: androidx.compose.ui.node.ComposeUiNode.() -> Unit,
    ) {
        com.dordarix.vpn.ui.util.updaterInit(composer, keyHash, setKeyHash)
        com.dordarix.vpn.ui.util.updaterReconcile(applier, applyNode)
    }
}

internal object Arrangements {
    val top: Arrangement.Vertical = Arrangement.Top
    val start: Arrangement.Horizontal = Arrangement.Start
    /**
     * The gap is given in dp as a raw Float: spacedBy(8f) puts 8.dp between neighbouring children
     * of a Row or a Column.
     */
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

internal object Columns {
    /**
     * changed is Compose's change bitmask for the arguments and is passed on unaltered.
     */
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        app.ui.compose3.ComposeSupportNodes.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

internal object Rows {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        app.ui.compose3.ComposeSupportNodes.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

internal object Boxes {
    /**
     * With propagateMinConstraints true the box hands its own minimum size to each child; with
     * false children may measure smaller than the box.
     */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        app.ui.compose3.ComposeSupportNodes.boxMeasurePolicy(alignment, propagateMinConstraints)
}

internal object BoxScopeImpl {
    /**
     * INSTANCE is the object itself, so callers holding it and callers naming the object reach the
     * same align.
     */
    val INSTANCE = this
    /**
     * align is only defined inside a box scope, which is borrowed from
     * ComposeSupportNodes.boxScope() for the call.
     */
    fun align(modifier: Modifier, alignment: Alignment): Modifier =
        with(app.ui.compose3.ComposeSupportNodes.boxScope()) { modifier.align(alignment) }
}

/** ColumnScope.align(alignment) of a Column child. */
internal fun HorizontalAlign(alignment: Alignment.Horizontal): Modifier = HorizontalAlignElement(alignment)

/** RowScope.weight(weight, fill) of a Row child. */
internal fun WeightModifier(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)

internal object Layouts {
    // All padding amounts are dp given as Float; defaults is the default-argument mask, forwarded
    // as given.
    fun padding(modifier: Modifier, all: Float) = com.dordarix.vpn.ui.util.padding(modifier, all)
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        com.dordarix.vpn.ui.util.padding(modifier, horizontal, vertical, defaults)
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        com.dordarix.vpn.ui.util.padding(modifier, start, top, end, bottom, defaults)
    fun spacer(composer: Composer, modifier: Modifier) = app.ui.compose3.ComposeSupportNodes.spacer(composer, modifier)
}

internal object Sizes {
    val fillWidthModifier: Modifier = Modifier.fillMaxWidth()
    val fillWidth: Modifier = Modifier.fillMaxWidth()
    /**
     * Each helper appends its dp size after the existing chain; in Compose an earlier size
     * modifier already bounds a later one, so a later call cannot grow past it.
     */
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

internal object RoundedShapes {
    /**
     * One radius in dp for all four corners.
     */
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

internal object StringResources {
    fun stringResource(composer: Composer, id: Int): String = app.ui.compose3.ComposeSupportNodes.stringResource(composer, id)
}

internal object PainterResources {
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
        app.ui.compose3.ComposeSupportNodes.painterResource(id, composer, changed)
}

/** ui's ImageVectorEntry (internal there): the parsed vector and its configuration flags. */
class ParsedVector(val vector: androidx.compose.ui.graphics.vector.ImageVector, val configFlags: Int)

/** TextAlign from its value (Left 1, Right 2, Center 3, Justify 4, Start 5, End 6). */
internal fun TextAlignment(value: Int): TextAlign = TextAlign(value)

internal object TextAppearance {
    /**
     * The result is style with only fontSize replaced; colour, weight, spacing, line height and
     * alignment stay as style has them.
     */
    @Suppress("UNUSED_PARAMETER")
    fun copy(
        style: TextStyle, color: Long, fontSize: androidx.compose.ui.unit.TextUnit, fontWeight: FontWeight?, fontStyle: Any?,
        letterSpacing: Long, lineHeight: Long, textAlign: Any?, fontFamily: Any?, defaults: Int,
    ): TextStyle = style.copy(fontSize = fontSize)
}

internal object FontWeights {
    val titleWeight: FontWeight = FontWeight.Medium
}

internal object AppTypography {
    /**
     * Getters re-read TypographyStyles on each access rather than holding a style captured once.
     */
    val headline: TextStyle get() = TypographyStyles.medium18x22
    val body: TextStyle get() = TypographyStyles.book14x20
    val caption: TextStyle get() = TypographyStyles.book12x18
    val instruction: TextStyle get() = TypographyStyles.book20x24
    val footnote: TextStyle get() = TypographyStyles.book16x22
    val code: TextStyle get() = TypographyStyles.medium32x40
}

/** The theme colours under the names AppHelpers reads (ColorCollection's fields). */
internal val ColorCollection.cardBackground: Long get() = backgroundBgForTables
/**
 * These return packed Long colours for the Long-taking helpers below; buttonBackground and
 * iconTint read the same blue field, so changing that one theme value moves both.
 */
internal val ColorCollection.buttonContent: Long get() = textAndIconsCTAButtonText
internal val ColorCollection.buttonBackground: Long get() = blueApexBlueMain
internal val ColorCollection.iconTint: Long get() = blueApexBlueMain
internal val ColorCollection.title: Long get() = textAndIconsPrimaryText
internal val ColorCollection.subtitle: Long get() = textAndIconsSecondaryText
internal val ColorCollection.error: Long get() = textAndIconsTextRed

/** The theme's colour scheme (material3's, which tv-material's theme sets), its colours packed as in the decompiled code. */
internal object TvColors {
    /**
     * Palette keeps packed Long colours so callers can pass them straight to background, border
     * and the text helpers.
     */
    class Palette(val surface: Long, val onSurface: Long, val onSurfaceVariant: Long, val outline: Long)

    /**
     * The block runs in composition with the given composer, so MaterialTheme.colorScheme reads
     * the scheme of the nearest enclosing theme.
     */
    fun current(composer: Composer): Palette = callComposable(composer) {
        val scheme = androidx.compose.material3.MaterialTheme.colorScheme
        Palette(packed(scheme.surface), packed(scheme.onSurface), packed(scheme.onSurfaceVariant), packed(scheme.outline))
    }
}

internal object TvUi {
    /** The shimmering placeholder of a loading item (TvUtilsKt.shimmerable). */
    @Suppress("UNUSED_PARAMETER")
    fun loadingPlaceholder(modifier: Modifier, isLoading: Boolean, color: Long, shape: Any?, composer: Composer, changed: Int): Modifier =
        callComposable(composer) { modifier.shimmerable(isLoading) }

    /** TvUtilsKt.shimmerAnnotatedText with its own shimmer colour, shape, lines and overflow. */
    @Suppress("UNUSED_PARAMETER")
    fun segmentedText(
        segments: List<pridanix.tv.ui.util.TvItem>, isLoading: Boolean, modifier: Modifier?, style: TextStyle, color: Long,
        shimmerColor: Long, shape: Any?, maxLines: Int, overflow: Int, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        // A null modifier becomes the empty Modifier and the packed colour is unpacked; segments,
        // isLoading and style go through as given.
        pridanix.tv.ui.util.shimmerAnnotatedText(segments, isLoading, modifier ?: Modifier, style, toColor(color))
    }
}

/**
 * Color.value is the ULong packing of colour space and components; toLong keeps the same 64 bits,
 * so opaque sRGB black, with 0xFF000000 in the top 32 bits, comes out negative, and toColor
 * restores it exactly.
 */
private fun packed(color: Color): Long = color.value.toLong()

/**
 * Inverse of packed: the Long's bits are read back as the ULong a Color holds.
 */
private fun toColor(packed: Long): Color = Color(packed.toULong())

/**
 * Content and modifiers later in the chain are drawn cut to the shape's outline.
 */
internal fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

/**
 * Fills the shape's area with the unpacked colour, behind whatever later modifiers and content
 * draw.
 */
internal fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(toColor(color), shape)

internal fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, toColor(color), shape)

/**
 * Only alpha changes; components and colour space stay, so copyAlpha(0.5f, packed(Color.Red))
 * gives packed half-transparent red.
 */
internal fun copyAlpha(alpha: Float, color: Long): Long = packed(toColor(color).copy(alpha = alpha))

/** material3 Icon(painter, contentDescription, modifier, tint). */
@Suppress("UNUSED_PARAMETER")
internal fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
    callComposable(composer) {
        // A null modifier becomes the empty Modifier; the tint is unpacked from its Long.
        androidx.compose.material3.Icon(painter, contentDescription, modifier ?: Modifier, toColor(tint))
    }

/** foundation Image(painter, contentDescription, modifier) with its own alignment, scale, alpha and filter. */
@Suppress("UNUSED_PARAMETER")
internal fun image(
    painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Any?, contentScale: Any?, alpha: Float,
    colorFilter: Any?, composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) { Image(painter, contentDescription, modifier) }

/** coil's painter for a bitmap model. */
internal fun bitmapPainter(bitmap: Bitmap?, composer: Composer): Painter =
    callComposable(composer) { coil3.compose.rememberAsyncImagePainter(bitmap) }

/** material3 Text in its compiled argument order (colours and text units packed); a default keeps the library's. */
@Suppress("UNUSED_PARAMETER")
internal fun material3Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = callComposable(composer) {
    // Codes map here: overflow 2 becomes Ellipsis and any other value Clip, maxLines of 0 or less
    // means no limit, and a null textAlign becomes Unspecified; maxLines 1 with overflow 2 gives
    // one line ending in an ellipsis.
    androidx.compose.material3.Text(
        text, modifier ?: Modifier, toColor(color), fontWeight = fontWeight, textAlign = textAlign ?: TextAlign.Unspecified,
        overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style,
    )
}

/** tv-material Text in its compiled argument order. */
@Suppress("UNUSED_PARAMETER")
internal fun tvText(
    text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = callComposable(composer) {
    // A null text shows as empty; textAlign goes through as given, null included.
    androidx.tv.material3.Text(text.orEmpty(), modifier ?: Modifier, toColor(color), textAlign = textAlign, style = style)
}
