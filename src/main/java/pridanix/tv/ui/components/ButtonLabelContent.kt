package pridanix.tv.ui.components

import androidx.compose.runtime.Z_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.tv.material3.l0_2

import app.text.style.Q_2

import y.F_2
import y.m0_2
import y.p0_2

/**
 * Label content for a button, coloured according to the value of [enabledState].
 */
class ButtonLabelContent(
    private val selectedColor: Long,
    private val unselectedColor: Long,
    private val text: String,
    private val colors: Q_2,
    private val enabledState: Z_2
) : (m0_2, k_2, Int) -> Unit {
    override operator fun invoke(boxScope: m0_2, composer: k_2, changed: Int) {
        // When (changed and 0x11) equals 16 and E() returns true, the label is not drawn and V()
        // is called instead.
        if ((changed and 0x11) != 16 || !(composer as p_2).E()) {
            // enabledState must hold a Boolean; any other value makes this cast throw.
            val color = if (enabledState.value as Boolean) selectedColor else unselectedColor
            val modifier: F_2 = p0_2.a
            val alignment = v0.j(3)
            l0_2.b(
                text, modifier, color, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, 0, 0, null,
                colors, composer, 48, 0, 65016
            )
        } else {
            (composer as p_2).V()
        }
    }
}
