// Stand-in for androidx.tv:tv-material (not served by the registry): TV Surface. The plain one is
// a Box with a background, shape and border; the clickable one is a focusable, clickable Box
// (D-pad centre and Enter click it, a long press long-clicks it) whose colours, border and scale
// change while it is focused or pressed. Both hand their content colour down through material3's
// LocalContentColor.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/** Non-interactive surface. */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    colors: SurfaceColors = SurfaceDefaults.colors(),
    border: Border = Border.None,
    content: @Composable BoxScope.() -> Unit,
) {
    // There is no tonalElevation or glow, unlike tv-material's non-interactive Surface.
    Box(
        modifier = modifier
            .tvBorder(border, shape)
            .background(colors.containerColor, shape)
            .clip(shape),
        propagateMinConstraints = true,
    ) {
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) { content() }
    }
}

/** Clickable, focusable surface. */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // There are no onLongClick, tonalElevation or glow parameters, unlike tv-material's clickable
    // Surface, so the long click here is always null.
    ClickableSurfaceBox(onClick, null, modifier, enabled, shape, colors, scale, border, interactionSource) {
        content()
    }
}

/** What the clickable surfaces (Surface, Button, Card, drawer items) share. */
@Composable
internal fun ClickableSurfaceBox(
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    shape: ClickableSurfaceShape,
    colors: ClickableSurfaceColors,
    scale: ClickableSurfaceScale,
    border: ClickableSurfaceBorder,
    interactionSource: MutableInteractionSource?,
    content: @Composable BoxScope.() -> Unit,
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val pressed by source.collectIsPressedAsState()
    val currentShape = shape.shape
    val containerColor = when {
        !enabled -> colors.disabledContainerColor
        pressed -> colors.pressedContainerColor
        focused -> colors.focusedContainerColor
        else -> colors.containerColor
    }
    val contentColor = when {
        !enabled -> colors.disabledContentColor
        pressed -> colors.pressedContentColor
        focused -> colors.focusedContentColor
        else -> colors.contentColor
    }
    // A pressed surface takes the focused border and scale, and a disabled one takes the idle
    // pair, whereas tv-material keeps separate pressed, disabled and focused-disabled values.
    val currentBorder = if (enabled && (focused || pressed)) border.focusedBorder else border.border
    val currentScale = if (enabled && (focused || pressed)) scale.focusedScale else scale.scale
    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = currentScale
                scaleY = currentScale
            }
            .tvBorder(currentBorder, currentShape)
            .background(containerColor, currentShape)
            .clip(currentShape)
            .combinedClickable(
                interactionSource = source,
                indication = null,
                enabled = enabled,
                onLongClick = onLongClick,
                onClick = onClick,
            ),
        propagateMinConstraints = true,
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) { content() }
    }
}

@Immutable
class SurfaceColors(val containerColor: Color, val contentColor: Color)

object SurfaceDefaults {
    @Composable
    fun colors(
        containerColor: Color = LocalColorScheme.current.surface,
        contentColor: Color = LocalColorScheme.current.onSurface,
    ): SurfaceColors = SurfaceColors(containerColor, contentColor)
}

/**
 * One shape serves every state, whereas tv-material's ClickableSurfaceShape also holds focused,
 * pressed, disabled and focused-disabled shapes.
 */
@Immutable
class ClickableSurfaceShape(val shape: Shape)

@Immutable
class ClickableSurfaceColors(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val pressedContainerColor: Color,
    val pressedContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)

/**
 * Only the idle and focused scales are held, whereas tv-material's class also holds pressed,
 * disabled and focused-disabled ones; ClickableSurfaceBorder below is limited in the same way.
 */
@Immutable
class ClickableSurfaceScale(val scale: Float, val focusedScale: Float)

@Immutable
class ClickableSurfaceBorder(val border: Border, val focusedBorder: Border)

object ClickableSurfaceDefaults {
    fun shape(shape: Shape = RoundedCornerShape(8.dp)): ClickableSurfaceShape = ClickableSurfaceShape(shape)

    @Composable
    fun colors(
        containerColor: Color = LocalColorScheme.current.surfaceVariant,
        contentColor: Color = LocalColorScheme.current.onSurface,
        focusedContainerColor: Color = LocalColorScheme.current.inverseSurface,
        focusedContentColor: Color = LocalColorScheme.current.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor.copy(alpha = 0.4f),
        disabledContentColor: Color = contentColor.copy(alpha = 0.4f),
    ): ClickableSurfaceColors = ClickableSurfaceColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
    )

    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f): ClickableSurfaceScale =
        ClickableSurfaceScale(scale, focusedScale)

    fun border(border: Border = Border.None, focusedBorder: Border = border): ClickableSurfaceBorder =
        ClickableSurfaceBorder(border, focusedBorder)
}
