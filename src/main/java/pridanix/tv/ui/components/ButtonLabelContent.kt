/*
 * Shows a full-width, centre-aligned label in the given text style, choosing its colour from a
 * boolean state each time it composes; both colours arrive as packed Long values and become
 * Compose colours only when the label is drawn.
 */
package pridanix.tv.ui.components

import androidx.compose.foundation.layout.RowScope as m0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle as Q_2
import androidx.compose.ui.text.style.TextAlign
import androidx.tv.material3.Text
import app.support.callComposable

/**
 * Label content for a button, coloured according to the value of [enabledState].
 */
class ButtonLabelContent(
    private val selectedColor: Long,
    private val unselectedColor: Long,
    private val text: String,
    private val colors: Q_2,
    private val enabledState: Z_2<*>
) : (m0_2, k_2, Int) -> Unit {
    override operator fun invoke(boxScope: m0_2, composer: k_2, changed: Int) {
        // Recomposition is skipped only when the masked changed bits equal 16 and the composer
        // allows skipping; otherwise the state is read again, and a non-Boolean value there throws
        // on the cast.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val color = if (enabledState.value as Boolean) selectedColor else unselectedColor
            val modifier: Modifier = Modifier.fillMaxWidth()
            val alignment = TextAlign.Center
            callComposable(composer) { Text(
                text, modifier, Color(color.toULong()), textAlign = alignment,
                style = colors
            ) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
