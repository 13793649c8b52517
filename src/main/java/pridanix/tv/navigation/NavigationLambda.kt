package pridanix.tv.navigation

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import net.fenroto.HttpHeader
import app.theme.FixedPalette

/**
 * Packs several small callbacks into one function object. kind picks the behaviour and enabled
 * picks its variant. The untyped argument is cast to the scope that branch expects, so a
 * mismatched argument throws ClassCastException. Kinds 0 to 5 change the scope and return Unit;
 * any other kind formats a header and returns the String.
 */
class NavigationLambda(
    val enabled: Boolean,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(scope: Any?): Any {
        return when (kind) {
            0 -> {
                val properties = scope as FocusProperties
                properties.canFocus = enabled
                Unit
            }
            1 -> {
                val layer = scope as GraphicsLayerScope
                // Enabled makes the layer fully opaque; disabled makes it fully transparent while
                // it keeps its place in layout.
                layer.alpha = if (enabled) 1.0f else 0.0f
                Unit
            }
            2 -> {
                val drawScope = scope as DrawScope
                drawScope.drawRect(if (enabled) Color.Black else Color(FixedPalette.paletteColorOne.toULong()))
                Unit
            }
            3 -> {
                val drawScope = scope as DrawScope
                drawScope.drawRect(if (enabled) Color.Black else Color.White)
                Unit
            }
            4 -> {
                val drawScope = scope as DrawScope
                drawScope.drawRect(if (enabled) Color.Black else Color.White)
                Unit
            }
            5 -> {
                val drawScope = scope as DrawScope
                drawScope.drawRect(if (enabled) Color.Black else Color(FixedPalette.paletteColorOne.toULong()))
                Unit
            }
            else -> {
                val header = scope as HttpHeader
                // When enabled, the result is an HTML fragment with a bold name and a br tag.
                // Otherwise it is a plain "name: value" line ending in a newline.
                if (enabled) {
                    "<b> " + header.name + ": </b>" + header.value + " <br />"
                } else {
                    header.name + ": " + header.value + "\n"
                }
            }
        }
    }
}
