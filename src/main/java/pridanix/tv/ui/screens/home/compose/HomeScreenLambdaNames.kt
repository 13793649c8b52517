/*
 * Maps flat positional signatures onto the ordinary Compose and material3 calls. These signatures
 * pass colours as Long, the Composer explicitly, and change and default bit masks. Each adapter
 * runs its body through callComposable with the given composer and ignores every changed mask. A
 * default bit has an effect only where the body tests it. Colours cross as Long both ways: packed
 * turns a Long back into a Color from its ULong bits, and PackedScheme and HomeTheme.copy turn
 * Colors into Long through Color.value.
 */
package pridanix.tv.ui.screens.home.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.callComposable as composable
import com.dordarix.vpn.ui.component.actionButtonJvm
import com.dordarix.vpn.ui.util.Icon

/*
 * The library calls that HomeScreenLambda makes under minified names, with the compiled code's
 * arguments (colours as packed values; a set bit of defaults takes the library default). Only the
 * arguments the lambda passes are read.
 */

private fun packed(color: Long): Color = Color(color.toULong())

/** material3 Text (l1) and tv-material Text (l0_2): text, modifier, colour, weight, alignment and style. */
internal object HomeTexts {
    // Font size, style, family, spacing, decoration, line height, overflow, wrapping and line
    // limits are all dropped. They fall back to the style or to Text's defaults.
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composable(composer) {
        // Bit 4 of defaults is the colour. When it is set, the colour becomes Color.Unspecified,
        // so the style's colour applies. A null modifier becomes the empty Modifier.
        Text(text, modifier ?: Modifier, if (defaults and 4 != 0) Color.Unspecified else packed(color), fontWeight = fontWeight, textAlign = textAlign, style = style)
    }

    @Suppress("UNUSED_PARAMETER")
    fun tvText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composable(composer) {
        // Unlike text, defaults is not tested here, so the packed colour is always applied and
        // must be a real colour.
        androidx.tv.material3.Text(text, modifier ?: Modifier, packed(color), fontWeight = fontWeight, textAlign = textAlign, style = style)
    }
}

/** foundation Image(painter), material3 Icon(imageVector) and vectorResource. */
internal object HomeImages {
    /**
     * Only the painter, description and modifier are passed on. Alignment, scaling, alpha and
     * colour filter take Image's defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Any?, contentScale: Any?, alpha: Float,
        colorFilter: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composable(composer) { Image(painter, contentDescription, modifier) }

    /**
     * tint is always taken from the packed Long, because defaults is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composable(composer) { Icon(imageVector, contentDescription, modifier ?: Modifier, tint) }

    /**
     * Returns the vector that vectorResource builds for this id inside the given composer.
     */
    @Suppress("UNUSED_PARAMETER")
    fun vectorResource(id: Int, composer: Composer, changed: Int): ImageVector = composable(composer) { ImageVector.vectorResource(id) }
}

/** Modifier.background(colour, shape) and Modifier.clickable(onClick). */
internal object HomeModifiers {
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(packed(color), shape)

    /**
     * enabled and the interaction source are not used, so the click is always enabled. The
     * callback's result is discarded.
     */
    @Suppress("UNUSED_PARAMETER")
    fun clickable(interactionSource: Any?, onClick: Function0<*>, modifier: Modifier, enabled: Boolean, defaults: Int): Modifier =
        modifier.clickable { onClick() }
}

/** MaterialTheme's typography and colour scheme (colours packed), stringResource with format arguments, Color.copy(alpha). */
internal object HomeTheme {
    fun typography(composer: Composer): Typography = composable(composer) { MaterialTheme.typography }

    /**
     * PackedScheme wraps the scheme read at this point. Its getters read that wrapped scheme each
     * time they are called.
     */
    fun colors(composer: Composer): PackedScheme = PackedScheme(composable(composer) { MaterialTheme.colorScheme })

    /**
     * requireNoNulls throws IllegalArgumentException if any format argument is null, before the
     * string is looked up.
     */
    fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer): String = composable(composer) { stringResource(id, *formatArgs.requireNoNulls()) }

    /**
     * Unpacks the colour, replaces its alpha and repacks it. For example, an opaque colour with
     * alpha 0.5 comes back with the same RGB at half alpha.
     */
    fun copy(alpha: Float, color: Long): Long = packed(color).copy(alpha = alpha).value.toLong()
}

/** The colour roles of a ColorScheme that the lambda reads, packed. */
internal class PackedScheme(private val scheme: ColorScheme) {
    /**
     * Each getter returns the raw bits of Color.value as a Long, which is the packing that
     * packed() reverses.
     */
    val primary get() = scheme.primary.value.toLong()
    val onPrimary get() = scheme.onPrimary.value.toLong()
    val surface get() = scheme.surface.value.toLong()
    val onSurface get() = scheme.onSurface.value.toLong()
    val surfaceVariant get() = scheme.surfaceVariant.value.toLong()
    val onSurfaceVariant get() = scheme.onSurfaceVariant.value.toLong()
    val outline get() = scheme.outline.value.toLong()
}

/** material3 OutlinedTextField: value, callback, modifier, label, supporting text, error, keyboard, single line. */
internal object HomeFields {
    /**
     * enabled, readOnly, textStyle, the placeholder, icons, prefix and suffix are not passed on.
     * So are the visual transformation, keyboard actions, line limits, shape and colours. All of
     * them take OutlinedTextField's defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun outlinedTextField(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: ComposableLambda?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        supportingText: ComposableLambda?, isError: Boolean, visualTransformation: Any?, keyboardOptions: KeyboardOptions, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = composable(composer) {
        // label and supportingText are each wrapped to run with the composer that is current when
        // the field composes them, with changed 0. A null slot stays null. The change lambda
        // forwards each new string and drops the result.
        OutlinedTextField(
            value, { onValueChange(it) }, modifier,
            label = label?.let { { it.invoke(currentComposer, 0) } },
            supportingText = supportingText?.let { { it.invoke(currentComposer, 0) } },
            isError = isError, keyboardOptions = keyboardOptions, singleLine = singleLine,
        )
    }
}

/** The app's ActionButton (packed colours; defaulted or all given), a filled material3 Button and a material3 IconButton. */
internal object HomeButtons {
    @Suppress("UNUSED_PARAMETER")
    fun actionButton(
        text: String, onClick: Function0<*>, modifier: Modifier, enabled: Boolean, loading: Boolean, outlined: Boolean, useBorder: Boolean,
        containerColor: Long, disabledContainerColor: Long, contentColor: Long, disabledContentColor: Long, borderColor: Long,
        textStyle: TextStyle?, borderWidth: Float, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composable(composer) {
        // The update button takes every default; the exit button gives its container, content and border colours and width.
        if (defaults and (1 shl 7) != 0) {
            // Bit 7 of defaults marks containerColor as defaulted. Then only the text, click and
            // modifier go through.
            actionButtonJvm(text, { onClick() }, modifier)
        } else {
            // enabled, loading, outlined, useBorder, the disabled colours and textStyle are never
            // passed on, in either branch.
            actionButtonJvm(
                text, { onClick() }, modifier, containerColor = containerColor, contentColor = contentColor, borderColor = borderColor,
                borderWidth = borderWidth,
            )
        }
    }

    /**
     * icon and fontSize are not used. The label is a plain Text with the button's content colour.
     */
    @Suppress("UNUSED_PARAMETER")
    fun filledButton(
        text: String, onClick: Function0<*>, containerColor: Long, contentColor: Long, borderColor: Long, icon: Any?, fontSize: Long,
        modifier: Modifier, composer: Composer, changed: Int, defaults: Int,
    ) = composable(composer) {
        // Bit 4 of defaults is borderColor. When it is set, the button gets no border. Otherwise
        // it gets a 1 dp stroke in the packed border colour.
        Button(
            { onClick() }, modifier,
            colors = ButtonDefaults.buttonColors(containerColor = packed(containerColor), contentColor = packed(contentColor)),
            border = if (defaults and (1 shl 4) != 0) null else BorderStroke(1.dp, packed(borderColor)),
        ) { Text(text) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun iconButton(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, colors: Any?, interactionSource: Any?, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = composable(composer) {
        // Bit 4 of defaults is enabled. When it is set, the button falls back to enabled. colors
        // and interactionSource are never passed on. content runs with changed 0.
        IconButton({ onClick() }, modifier, enabled = if (defaults and 4 != 0) true else enabled) { content.invoke(currentComposer, 0) }
    }
}
