package app.ui.card

import J.r_2
import androidx.compose.material3.B0_2
import androidx.compose.material3.C0_2
import androidx.compose.material3.l1
import androidx.compose.material3.z_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.autofill.n_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.l_2
import pridanix.tv.ui.util.TvUtilsKt
import app.activity.ActivityLauncher
import app.ids.StringIds2
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import y.V_2
import y.k0_2
import y.p0_2
import y.v_2
import y.y_2

/**
 * Content lambda for a card row: a column with a title and a price line, then the element built
 * from V_2, then a radio button bound to enabled and onClick.
 */
internal class SummaryCard(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val colors: ActivityLauncher,
    val amountFormat: String,
    val amount: Double?,
    val fallbackAmount: Double?
) : (y_2, k_2, Int) -> Unit {
    override fun invoke(scope: y_2, composer: k_2, changed: Int) {
        // When changed masked with 0x11 equals 16 and composer.E() holds, only V() runs and
        // nothing below is emitted.
        if ((changed and 0x11) == 16 && (composer as p_2).E()) {
            composer.V()
        } else {
            val modifier = l_2.b

            // Outer row holding the text column and the radio button
            val rowModifier = y.b_2.x(modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
            val horizontalArrangement = y.k_2.a
            val rowPolicy = k0_2.a(horizontalArrangement, androidx.compose.ui.c_2.B, composer, 0)
            val composerImpl = composer as p_2
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.l()
            val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
            val nodeFactory = androidx.compose.ui.node.f_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.f_2.f
            q_2.I(composer, rowPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.f_2.e
            q_2.I(composer, rowLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.f_2.g
            q_2.y(composer, rowKeyHash, setKeyHash)
            val applyKeyHash = androidx.compose.ui.node.f_2.h
            q_2.E(composer, applyKeyHash)
            val setModifier = androidx.compose.ui.node.f_2.d
            q_2.I(composer, rowMaterialized, setModifier)

            // Column with the title and the price line
            val columnModifier = y.b_2.v(modifier, 16f, 0.0f, 2)
            // 12f is reused as the column's bottom padding, the title's top padding and the spacer
            // height below the title, so changing it moves all three.
            val spacing = 12f
            val paddedColumnModifier = y.b_2.x(columnModifier, 0.0f, 0.0f, 0.0f, spacing, 7)
            val columnPolicy = v_2.a(y.k_2.c, androidx.compose.ui.c_2.E, composer, 0)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.l()
            val columnMaterialized = androidx.compose.ui.a_2.c(composer, paddedColumnModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            q_2.I(composer, columnPolicy, setMeasurePolicy)
            q_2.I(composer, columnLocals, setLocals)
            n_2.t(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            q_2.I(composer, columnMaterialized, setModifier)
            val titleModifier = y.b_2.x(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
            val title = e1.f_2.x(composer, colors.labelRes)
            val titleStyle = TypographyStyles.textStyleLabel
            val localColors = ThemeLocals.localColors
            l1.b(
                title,
                titleModifier,
                t_2.b(0.7f, (composerImpl.j(localColors) as ColorCollection).textAndIconsSecondaryText),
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
                titleStyle,
                composer,
                48,
                1572864,
                65528
            )
            y.b_2.f(composer, p0_2.d(modifier, spacing))

            // Price row
            val priceRowPolicy = k0_2.a(horizontalArrangement, androidx.compose.ui.c_2.D, composer, 48)
            val priceRowKeyHash = composerImpl.T.hashCode()
            val priceRowLocals = composerImpl.l()
            val priceRowMaterialized = androidx.compose.ui.a_2.c(composer, modifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            q_2.I(composer, priceRowPolicy, setMeasurePolicy)
            q_2.I(composer, priceRowLocals, setLocals)
            n_2.t(priceRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            q_2.I(composer, priceRowMaterialized, setModifier)
            val amount = this.amount
            // The fallback is used only when amount is null, and formatCurrency receives whichever
            // value is shown.
            val shownAmount = if (amount == null) this.fallbackAmount else amount
            val price = TvUtilsKt.formatCurrency(this.amountFormat, shownAmount)
            val priceStyle = TypographyStyles.textStyle24SpAlt
            l1.b(
                price,
                null,
                (composerImpl.j(localColors) as ColorCollection).textAndIconsSecondaryText,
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
                priceStyle,
                composer,
                0,
                1572864,
                65530
            )
            val period: String
            // The period label follows amount, not shownAmount, so a real amount is labelled per
            // year and the fallback per month.
            if (amount != null) {
                // Each branch opens with its own constant in b0 and closes with p(false), so both
                // paths leave the nesting unchanged.
                composerImpl.b0(-1119078290)
                period = e1.f_2.x(composer, StringIds2.year)
                composerImpl.p(false)
            } else {
                composerImpl.b0(-1118987987)
                period = e1.f_2.x(composer, StringIds2.month)
                composerImpl.p(false)
            }
            val periodStyle = TypographyStyles.textStyle16SpFour
            val periodColor = (composerImpl.j(localColors) as ColorCollection).textAndIconsSecondaryText
            l1.b(
                period,
                y.b_2.x(modifier, 0.0f, 0.0f, 0.0f, 2f, 7),
                periodColor,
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
                periodStyle,
                composer,
                48,
                1572864,
                65528
            )
            // Three f0() calls opened the outer row, the column and the price row. These two
            // p(true) calls close the price row and the column, and the last p(true) closes the
            // outer row, so the closing order must mirror the opening order.
            composerImpl.p(true)
            composerImpl.p(true)

            // The check only fires for a weight at or below zero, and the constant 1.0f passed to
            // V_2 below never is.
            if (!(1.0f > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero")
            }
            y.b_2.f(composer, V_2(1.0f, true))

            // Unspecified colors (16L) fall back to the theme's cached defaults
            val selectedColor = t_2.h
            val unselectedColor = t_2.c
            val disabledColor = t_2.k
            val colorScheme = composerImpl.j(z_2.a) as androidx.compose.material3.x_2
            // Built defaults are stored in colorScheme.R, so they are created once per scheme and
            // reused by later calls.
            var defaults = colorScheme.R
            if (defaults == null) {
                // The two disabled entries are the third and fourth theme colors at 38% alpha.
                defaults = B0_2(
                    z_2.c(colorScheme, r_2.d),
                    z_2.c(colorScheme, r_2.f),
                    t_2.b(0.38f, z_2.c(colorScheme, r_2.a)),
                    t_2.b(0.38f, z_2.c(colorScheme, r_2.b))
                )
                colorScheme.R = defaults
            }
            val selected = if (selectedColor != 16L) selectedColor else defaults.a
            val unselected = if (unselectedColor == 16L) defaults.b else unselectedColor
            // A set disabledColor fills both disabled slots, while 16L lets each slot take its own
            // default.
            val disabledSelected = if (disabledColor != 16L) disabledColor else defaults.c
            val disabledUnselected = if (disabledColor == 16L) defaults.d else disabledColor
            val buttonColors = B0_2(selected, unselected, disabledSelected, disabledUnselected)
            C0_2.a(this.enabled, this.onClick, null, false, buttonColors, null, composer, 0, 44)
            composerImpl.p(true)
        }
    }
}
