// Stand-in for androidx.tv:tv-material (not served by the registry): a TV border, that is a
// stroke drawn `inset` outside the component's edge along `shape` (null: the component's own
// shape), and the modifier the stand-in's surfaces draw it with.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class Border(
    val border: BorderStroke,
    val inset: Dp = 0.dp,
    val shape: Shape? = null,
) {
    companion object {
        /** No border at all. */
        val None = Border(BorderStroke(0.dp, Color.Transparent))
    }
}

/** Draws [border] around this element, following [border]'s shape or else [surfaceShape]. */
internal fun Modifier.tvBorder(border: Border, surfaceShape: Shape): Modifier {
    val stroke = border.border
    if (stroke.width <= 0.dp) return this
    if (stroke.brush is SolidColor && (stroke.brush as SolidColor).value == Color.Unspecified) return this
    val shape = border.shape ?: surfaceShape
    if (border.inset == 0.dp) return this.border(stroke, shape)
    return this.drawBehind {
        val inset = border.inset.toPx()
        val grown = Size(size.width + 2 * inset, size.height + 2 * inset)
        val outline = shape.createOutline(grown, layoutDirection, this)
        translate(-inset, -inset) {
            drawOutline(outline, stroke.brush, style = Stroke(stroke.width.toPx()))
        }
    }
}
