// Stand-in for androidx.tv:tv-material (not served by the registry): TV Card, a clickable surface
// with a Column for its content, rounded corners, and colour, border and scale that change on
// focus.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

typealias CardShape = ClickableSurfaceShape
typealias CardColors = ClickableSurfaceColors
typealias CardBorder = ClickableSurfaceBorder

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: CardShape = CardDefaults.shape(),
    colors: CardColors = CardDefaults.colors(),
    border: CardBorder = CardDefaults.border(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The card is always enabled and has no long click, whereas tv-material's Card takes
    // onLongClick, scale and glow.
    ClickableSurfaceBox(
        onClick, null, modifier, true, shape, colors, ClickableSurfaceDefaults.scale(), border, null,
    ) {
        Column(content = content)
    }
}

object CardDefaults {
    fun shape(shape: Shape = RoundedCornerShape(8.dp)): CardShape = ClickableSurfaceShape(shape)

    /**
     * No pressed colours can be given: pressed reuses the focused pair, unlike tv-material's
     * CardDefaults.colors.
     */
    @Composable
    fun colors(
        containerColor: Color = LocalColorScheme.current.surfaceVariant,
        contentColor: Color = LocalColorScheme.current.onSurface,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
    ): CardColors = ClickableSurfaceColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        focusedContainerColor, focusedContentColor, containerColor, contentColor,
    )

    @Composable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = Border(BorderStroke(3.dp, LocalColorScheme.current.border)),
    ): CardBorder = ClickableSurfaceBorder(border, focusedBorder)
}
