/*
 * Emits a selectable summary card as a composable lambda object. It builds an outer row holding a
 * padded column (title, spacer, then a price row with amount and period) followed by a weighted
 * spacer and a radio button. Each layout node uses the same sequence: compute measure policy, key
 * hash, locals and materialized modifier; start a reusable node; create or reuse it; apply the
 * setters. The nodes nest as outer row, column, price row. The endNode calls close them in reverse
 * order, so they must stay paired with the starts. The price falls back to fallbackAmount, and the
 * period label depends on whether amount is set.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope as y_2
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors as B0_2
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as l_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import app.support.callComposable
import app.ui.compose3.ComposeSupportNodes
import app.ui.helpers.ComposeNodes as n_2
import app.ui.helpers.Sizes
import app.util4.Colors
import app.util4.text
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import pridanix.tv.ui.util.formatCurrency
import billing.ActivityLauncher
import app.ids.StringIds2
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.typography.TypographyStyles

internal class SummaryCard(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val colors: ActivityLauncher,
    val amountFormat: String,
    val amount: Double?,
    val fallbackAmount: Double?
) : (y_2, k_2, Int) -> Unit {
    override fun invoke(scope: y_2, composer: k_2, changed: Int) {
        // When the change flags and the composer's skipping state allow it, the whole group is
        // skipped and none of the nodes below are emitted.
        if ((changed and 0x11) == 16 && (composer as p_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            // The bare Modifier companion, the start of every modifier chain below.
            val modifier: l_2 = l_2

            // Outer row holding the text column and the radio button
            val rowModifier = padding(modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
            val horizontalArrangement = Arrangement.Start
            val rowPolicy = ComposeSupportNodes.rowMeasurePolicy(horizontalArrangement, Alignment.Top, composer, 0)
            val composerImpl = composer as p_2
            val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            // One node factory is shared by the outer row, the column and the price row.
            val nodeFactory = ComposeSupportNodes.constructor()
            composerImpl.startReusableNode()
            // createNode runs only while inserting, on first composition; later compositions reuse
            // the existing node. One of the two must follow startReusableNode before any setter
            // runs.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
            updaterSet(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
            updaterSet(composer, rowLocals, setLocals)
            val setKeyHash = ComposeSupportNodes.setCompositeKeyHash()
            // The outer row sends the key hash through updaterInit and updaterReconcile. The
            // column and price row pass the same two setters to n_2.updateCompositeKeyHash
            // instead.
            updaterInit(composer, rowKeyHash, setKeyHash)
            val applyKeyHash = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
            updaterReconcile(composer, applyKeyHash)
            val setModifier = ComposeSupportNodes.setModifier()
            updaterSet(composer, rowMaterialized, setModifier)

            // Column with the title and the price line
            val columnModifier = padding(modifier, 16f, 0.0f, 2)
            // Used three times: as the column's bottom padding, the title's top padding and the
            // spacer height between title and price.
            val spacing = 12f
            val paddedColumnModifier = padding(columnModifier, 0.0f, 0.0f, 0.0f, spacing, 7)
            val columnPolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(paddedColumnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            updaterSet(composer, columnPolicy, setMeasurePolicy)
            updaterSet(composer, columnLocals, setLocals)
            n_2.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            updaterSet(composer, columnMaterialized, setModifier)
            val titleModifier = padding(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
            // The title string comes from the planId of the colors field.
            val title = ComposeSupportNodes.stringResource(composer, colors.planId)
            val titleStyle = TypographyStyles.textStyle16Sp
            val localColors = ThemeLocals.LocalColors
            text(
                title,
                titleModifier,
                Colors.withAlpha(0.7f, (composerImpl.consume(localColors) as ColorCollection).textAndIconsSecondaryText),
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
            ComposeSupportNodes.spacer(composer, Sizes.height(modifier, spacing))

            // Price row
            val priceRowPolicy = ComposeSupportNodes.rowMeasurePolicy(horizontalArrangement, Alignment.Bottom, composer, 48)
            val priceRowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val priceRowLocals = composerImpl.currentCompositionLocalMap
            val priceRowMaterialized = composer.materialize(modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            updaterSet(composer, priceRowPolicy, setMeasurePolicy)
            updaterSet(composer, priceRowLocals, setLocals)
            n_2.updateCompositeKeyHash(priceRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            updaterSet(composer, priceRowMaterialized, setModifier)
            val amount = this.amount
            // Example: amount null and fallbackAmount 9.99 shows 9.99. The check is on amount, so
            // a set amount always wins.
            val shownAmount = if (amount == null) this.fallbackAmount else amount
            val price = formatCurrency(this.amountFormat, shownAmount)
            val priceStyle = TypographyStyles.textStyle24SpAlt
            text(
                price,
                null,
                (composerImpl.consume(localColors) as ColorCollection).textAndIconsSecondaryText,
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
            // The test is on amount, not shownAmount. A price taken from fallbackAmount is
            // therefore labelled with the month string, while a set amount gets the year string.
            if (amount != null) {
                // Each branch sits in its own replace group with a distinct key, so the composer
                // can tell which branch it composed last time.
                composerImpl.startReplaceGroup(-1119078290)
                period = ComposeSupportNodes.stringResource(composer, StringIds2.year)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1118987987)
                period = ComposeSupportNodes.stringResource(composer, StringIds2.month)
                composerImpl.endReplaceGroup()
            }
            val periodStyle = TypographyStyles.textStyle16SpFour
            val periodColor = (composerImpl.consume(localColors) as ColorCollection).textAndIconsSecondaryText
            text(
                period,
                padding(modifier, 0.0f, 0.0f, 0.0f, 2f, 7),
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
            // Closes the price row, then the column, mirroring the order in which they were
            // started.
            composerImpl.endNode()
            composerImpl.endNode()

            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set takes all remaining row width, pushing the radio button
            // to the end of the row.
            ComposeSupportNodes.spacer(composer, with(ComposeSupportNodes.rowScope()) { modifier.weight(1.0f, true) })

            // Unspecified colors (16L) fall back to the theme's cached defaults
            val selectedColor = Color.Unspecified
            val unselectedColor = Color.Unspecified
            val disabledColor = Color.Unspecified
            // The theme's radio button defaults (material3 caches them per colour scheme).
            val defaults = callComposable(composer) { RadioButtonDefaults.colors() }
            val selected = if (selectedColor != Color.Unspecified) selectedColor else defaults.selectedColor
            val unselected = if (unselectedColor == Color.Unspecified) defaults.unselectedColor else unselectedColor
            // A set disabledColor fills both disabled slots, while Unspecified lets each slot take its own
            // default.
            val disabledSelected = if (disabledColor != Color.Unspecified) disabledColor else defaults.disabledSelectedColor
            val disabledUnselected = if (disabledColor == Color.Unspecified) defaults.disabledUnselectedColor else disabledColor
            // The four colours are passed in the order selected, unselected, disabled-selected,
            // disabled-unselected.
            val buttonColors = B0_2(selected, unselected, disabledSelected, disabledUnselected)
            // The enabled field is passed as the radio button's first argument, which material3
            // treats as its selected state. Clicks go to onClick.
            callComposable(composer) { RadioButton(this.enabled, this.onClick, colors = buttonColors) }
            // Closes the outer row opened at the top, after its last child, the radio button.
            composerImpl.endNode()
        }
    }
}
