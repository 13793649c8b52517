/*
 * Supplies the composable bodies for the alerts screen through one three-argument function type,
 * and the integer variant given at construction picks which body runs. Each call receives a scope,
 * the Composer and a changed-bits integer, casts them, and then either skips the group or emits
 * its UI. Variant 0 builds a row by calling the composer's node methods directly; the row holds a
 * warning icon, a spacer, and a nested column with a title and a subtitle. Variants 1 and 3, and
 * every other value outside 0–3, emit a single text label, and variant 2 emits an AlertsSpacer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.support.callComposable
import app.ui.compose3.ComposeSupportNodes
import com.dordarix.vpn.R
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet

/**
 * Composable content lambdas of the alerts screen; [variant] selects which one runs.
 */
class AlertsContentLambda(@JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Shared instances, one per variant. Each number must match a branch in invoke; for example,
     * CARD_CONTENT passes 0 and so reaches the warning-card branch.
     */
    companion object {
        @JvmField
        val ARCHIVE_BUTTON = AlertsContentLambda(3)

        @JvmField
        val CANCEL_BUTTON = AlertsContentLambda(1)

        @JvmField
        val CARD_CONTENT = AlertsContentLambda(0)

        @JvmField
        val ITEM_CONTENT = AlertsContentLambda(2)

        /**
         * Variant 4 has no branch of its own and is served by the else branch, which shows the
         * remove label.
         */
        @JvmField
        val REMOVE_BUTTON = AlertsContentLambda(4)
    }

    /**
     * The arguments are untyped, so a wrong scope, composer or flags type throws
     * ClassCastException at the first cast. Every branch casts the scope but never uses it.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as ColumnScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier: Modifier = Modifier
                    val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
                    // This single value sets both the row's padding on every side and the width of
                    // the gap between the icon and the text.
                    val spacing = 16f
                    val rowModifier = fillMaxWidth.padding(spacing.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    // The row places its children from the start and centres them vertically.
                    val rowPolicy: MeasurePolicy = ComposeSupportNodes.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val composerImpl = composer as Composer
                    // The key hash is read from the composer's current position just before each
                    // node starts, so the row and the column each get the key of their own
                    // position.
                    val rowKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val rowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    // The modifier is materialized against the composer before the node is
                    // started, and the result is applied to the node further down.
                    val rowMaterialized = composer.materialize(rowModifier)
                    val constructor = ComposeSupportNodes.constructor()
                    // On the first composition (inserting) a new node is created from the
                    // constructor; on recomposition the existing node in this slot is reused. Each
                    // start here is paired with an endNode at the end of the branch.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                    // The setter functions fetched here are reused unchanged for the column node
                    // below, so both nodes are configured in the same order.
                    updaterSet(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                    updaterSet(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeSupportNodes.setCompositeKeyHash()
                    updaterInit(composer, rowKeyHash, setKeyHash)
                    val keyHashCallback = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                    updaterReconcile(composer, keyHashCallback)
                    val setModifier = ComposeSupportNodes.setModifier()
                    updaterSet(composer, rowMaterialized, setModifier)
                    val icon: ImageVector = Icons.Filled.Warning
                    val colorScheme: ColorScheme = callComposable(composer) { MaterialTheme.colorScheme }
                    val iconTint = colorScheme.error
                    // The icon is 24 dp, has no content description and is tinted with the theme's
                    // error colour.
                    callComposable(composer) { Icon(icon, null, modifier.size(24.dp), iconTint) }
                    // The gap uses the same 16 dp as the row padding.
                    ComposeSupportNodes.spacer(composer, modifier.width(spacing.dp))
                    val columnPolicy: MeasurePolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    // The column gets the bare Modifier, so it adds no padding or size of its own.
                    val columnMaterialized = composer.materialize(modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        // The column reuses the constructor that was obtained for the row.
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    updaterSet(composer, columnPolicy, setMeasurePolicy)
                    updaterSet(composer, columnLocals, setLocals)
                    updaterInit(composer, columnKeyHash, setKeyHash)
                    updaterReconcile(composer, keyHashCallback)
                    updaterSet(composer, columnMaterialized, setModifier)
                    val title = ComposeSupportNodes.stringResource(composer, R.string.act_now_to_protect_your_info)
                    val typography: Typography = callComposable(composer) { MaterialTheme.typography }
                    val titleStyle: TextStyle = typography.titleMedium
                    // The title is shown semibold in the titleMedium style.
                    callComposable(composer) { Text(title, fontWeight = FontWeight.SemiBold, style = titleStyle) }
                    val subtitle = ComposeSupportNodes.stringResource(composer, R.string.don_t_panic_take_these_actions_instead)
                    val subtitleStyle: TextStyle = typography.bodyMedium
                    // The subtitle colour comes from the colorScheme read earlier for the icon
                    // tint, so no second theme lookup is made.
                    val subtitleColor = colorScheme.onSurfaceVariant
                    callComposable(composer) { Text(subtitle, color = subtitleColor, style = subtitleStyle) }
                    // The first endNode closes the column and the second closes the row. Dropping
                    // either call, or adding a node start without its end, would leave the
                    // composer's node nesting unbalanced.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
                // Both the skip path and the drawing path return Unit.
                return Unit
            }
            // This is a button label in a RowScope showing the cancel text.
            1 -> {
                val scope = o as RowScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Unlike variant 0, this branch reads the string through stringResource itself
                    // rather than through ComposeSupportNodes.
                    callComposable(composer) { Text(stringResource(R.string.cancel)) }
                }
                return Unit
            }
            2 -> {
                // Variant 2 runs as a lazy-list item and emits only the spacer.
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    callComposable(composer) { AlertsSpacer() }
                }
                return Unit
            }
            // This is the label showing the move-to-archive text.
            3 -> {
                val scope = o as RowScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    callComposable(composer) { Text(stringResource(R.string.move_to_archive)) }
                }
                return Unit
            }
            else -> {
                // The else branch handles variant 4 and any other integer not matched above, and
                // shows the remove label.
                val scope = o as RowScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    callComposable(composer) { Text(stringResource(R.string.remove)) }
                }
                return Unit
            }
        }
    }
}
