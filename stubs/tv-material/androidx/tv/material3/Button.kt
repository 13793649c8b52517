// Stand-in for androidx.tv:tv-material (not served by the registry): TV Button, a clickable
// surface (pill-shaped by default) that lays its content out in a padded Row and changes colour,
// border and scale on focus.
package androidx.tv.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

typealias ButtonShape = ClickableSurfaceShape
typealias ButtonColors = ClickableSurfaceColors
typealias ButtonBorder = ClickableSurfaceBorder

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    shape: ButtonShape = ButtonDefaults.shape(),
    colors: ButtonColors = ButtonDefaults.colors(),
    border: ButtonBorder = ButtonDefaults.border(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // The scale is always ClickableSurfaceDefaults.scale() and the padding always
    // ButtonDefaults.ContentPadding, whereas tv-material's Button takes scale, glow,
    // tonalElevation and contentPadding as parameters.
    ClickableSurfaceBox(
        onClick, onLongClick, modifier, enabled, shape, colors, ClickableSurfaceDefaults.scale(), border,
        interactionSource,
    ) {
        Row(
            modifier = Modifier
                .defaultMinSize(minWidth = 58.dp, minHeight = 40.dp)
                .padding(ButtonDefaults.ContentPadding),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

object ButtonDefaults {
    internal val ContentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)

    /**
     * One shape serves every state here, unlike tv-material's ButtonDefaults.shape, which also
     * takes focused, pressed and disabled shapes.
     */
    fun shape(shape: Shape = CircleShape): ButtonShape = ClickableSurfaceShape(shape)

    @JvmName("colors")
    @Composable
    fun colors(
        containerColor: Color = LocalColorScheme.current.onSurface.copy(alpha = 0.8f),
        contentColor: Color = LocalColorScheme.current.surface,
        focusedContainerColor: Color = LocalColorScheme.current.onSurface,
        focusedContentColor: Color = LocalColorScheme.current.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = LocalColorScheme.current.surfaceVariant.copy(alpha = 0.4f),
        disabledContentColor: Color = LocalColorScheme.current.onSurface.copy(alpha = 0.4f),
    ): ButtonColors = ClickableSurfaceColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
    )

    fun border(border: Border = Border.None, focusedBorder: Border = border): ButtonBorder =
        ClickableSurfaceBorder(border, focusedBorder)
}
