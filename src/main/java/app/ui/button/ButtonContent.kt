package app.ui.button

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Text
import app.text.font.TextStyle
import app.text.option.TextAlign
import app.ui.common.ButtonBorder
import app.ui.common.ButtonScope
import app.ui.common.ModifierExt
import com.google.firebase.perf.util.j

class ButtonContent(val colorRes: Int, val border: ButtonBorder, val text: String, val contentColor: Color, val textStyle: TextStyle, val maxLines: Int) : Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // The content is emitted unless these change bits equal 16 while the composer is skipping.
        // In that case the group is skipped and the earlier output is kept.
        if (changed.and(0x11) != 16 || !composer.skipping) {
            val color = j.p(colorRes)

            val modifier = ModifierExt.applyBorder(Modifier, border)

            val textAlign = TextAlign.Center
            // Arguments are positional, so their order must match the signature of Text exactly.
            Text(text, modifier, contentColor, color, null, textStyle, null, 0L, null, textAlign, 0L, 2, false, maxLines, 0, null, null, composer, 0, 48, 120272)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
