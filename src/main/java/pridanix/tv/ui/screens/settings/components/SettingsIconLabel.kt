package pridanix.tv.ui.screens.settings.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.tv.material3.C_2
import app.theme2.getColors
import app.typography.TypographyStyles
import e0.e_2
import y.k0_2
import y.p0_2

/**
 * Row content with an icon resource and a tint; the y.s_2 receiver passed in as Button is never
 * read.
 */
class SettingsIconLabel(
    val label: String,
    val iconRes: Int,
    val tint: Long
) : Function3<y.s_2, Composer, Int, Unit> {
    override fun invoke(Button: y.s_2, `$composer`: Composer, `$changed`: Int) {
        // The body is skipped for V() only when bit 1 of $changed is clear, bit 16 is set, and E()
        // also returns true.
        if ((`$changed` and 17) == 16 && (`$composer` as p_2).E()) {
            (`$composer` as p_2).V()
        } else {
            val icon = y.b_2.u(Modifier, 20f, 14f)
            val alignment = androidx.compose.ui.c_2.C
            val leadingContent = k0_2.a(y.k_2.a, alignment, `$composer`, 48)
            val composerImpl = `$composer` as p_2
            // Despite its name this holds an Int hash of T, which is why it goes through q_2.y
            // while the other values go through q_2.I.
            val modifier = composerImpl.T.hashCode()
            val version = composerImpl.l()
            val new = androidx.compose.ui.a_2.c(`$composer`, icon)
            val factory = androidx.compose.ui.node.f_2.b
            composerImpl.f0()
            // Exactly one of k(factory) and p0() runs, chosen by S.
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.p0()
            }
            androidx.compose.runtime.q_2.I(`$composer`, leadingContent, androidx.compose.ui.node.f_2.f)
            androidx.compose.runtime.q_2.I(`$composer`, version, androidx.compose.ui.node.f_2.e)
            androidx.compose.runtime.q_2.y(`$composer`, modifier, androidx.compose.ui.node.f_2.g)
            androidx.compose.runtime.q_2.E(`$composer`, androidx.compose.ui.node.f_2.h)
            androidx.compose.runtime.q_2.I(`$composer`, new, androidx.compose.ui.node.f_2.d)
            // tint colors only the icon; the label below takes its color from
            // getColors().itemLabel.
            C_2.a(e_2.q(this.iconRes, `$composer`, 0), null, null, this.tint, `$composer`, 56, 4)
            y.b_2.f(`$composer`, p0_2.o(Modifier, 16f))
            androidx.tv.material3.l0_2.b(
                this.label,
                null,
                getColors().itemLabel,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TypographyStyles.textStyle16Sp,
                `$composer`,
                0,
                1572864,
                65530
            )
            composerImpl.p(true)
        }
    }
}
