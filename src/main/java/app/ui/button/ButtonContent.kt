/*
 * Composable content for a button's row scope, written as a class: when invoked with a Composer
 * and change bits it emits one centered text label, cut with an ellipsis past maxLines, using the
 * stored text, colors, weight and padding.
 */
package app.ui.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Text
import androidx.compose.ui.text.font.FontWeight as TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues as ButtonBorder
import androidx.compose.foundation.layout.RowScope as ButtonScope
import app.support.callComposable

class ButtonContent(val colorRes: Int, val border: ButtonBorder, val text: String, val contentColor: Color, val textStyle: TextStyle, val maxLines: Int) : Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // Emits unless bits 0x11 of changed equal 16 and the composer allows skipping; for example
        // changed = 0x10 while skipping takes the else branch.
        if (changed.and(0x11) != 16 || !composer.skipping) {
            // colorRes becomes sp and goes into Text's fourth positional slot, the font size, so
            // 14 yields 14.sp.
            val color = colorRes.sp

            val modifier = Modifier.padding(border)

            val textAlign = TextAlign.Center
            callComposable(composer) { Text(text, modifier, contentColor, color, fontWeight = textStyle, textAlign = textAlign, overflow = TextOverflow.Ellipsis, maxLines = maxLines) }
        } else {
            // Skip path: the label emitted earlier is kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
