/*
 * Emits, by hand through the composer, a full-size column node whose children are a weighted box
 * with a remembered draw block behind it and a row node that hosts the supplied composable
 * content. Both layout nodes follow one sequence: read the measure policy, composite key hash,
 * composition locals and materialized modifier, open a reusable node, create or reuse it, then
 * apply the updaters. The row is opened before the column is closed, so the row becomes the
 * column's last child, after the box.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package pridanix.tv.ui.components

import androidx.compose.animation.AnimatedVisibilityScope as m_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.CompositionLocalMap as n0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as o_2
import androidx.compose.ui.Modifier as F_2
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy as l0_2
import androidx.compose.ui.layout.MeasurePolicy as x_2
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.ui.compose3.ComposeSupportNodes
import pridanix.tv.navigation.DrawerBlock as v0_2
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet

/**
 * AnimatedVisibility content: a column with a weighted, drawn filler above a row that hosts [content].
 */
class AnimatedColumnContent(
    private val weight: Float,
    private val content: androidx.compose.runtime.internal.ComposableLambda
) : (m_2, k_2, Int) -> Unit {
    override operator fun invoke(scope: m_2, composer: k_2, changed: Int) {
        val columnBaseModifier: F_2 = F_2.fillMaxSize()
        val columnPolicy: l0_2 = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val composerImpl = composer as p_2
        // Long.hashCode folds the 64-bit composite key into an Int by XOR-ing its high and low
        // halves, which is the form handed to the key-hash updater.
        val columnKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val columnLocals: n0_2 = composerImpl.currentCompositionLocalMap
        val columnModifier: o_2 = composer.materialize(columnBaseModifier)
        val createNode = ComposeSupportNodes.constructor()
        composerImpl.startReusableNode()
        // inserting is true the first time this position is composed, so a node is built from the
        // factory; on recomposition the existing node is reused and only the updaters below change
        // it.
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = ComposeSupportNodes.setMeasurePolicy()
        updaterSet(composer, columnPolicy, setPolicy)
        val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
        updaterSet(composer, columnLocals, setLocals)
        val setKeyHash = ComposeSupportNodes.setCompositeKeyHash()
        updaterInit(composer, columnKeyHash, setKeyHash)
        val applyKeyHash = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
        updaterReconcile(composer, applyKeyHash)
        val setModifier = ComposeSupportNodes.setModifier()
        updaterSet(composer, columnModifier, setModifier)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // weight(1f, fill = true) gives the filler the column height left once unweighted children
        // are measured; the factor is the constant 1, not the weight field.
        val weighted: o_2 = with(ComposeSupportNodes.columnScope()) { o_2.weight(1.0f, true) }
        val fillModifier: F_2 = F_2.fillMaxHeight()
        val fillerModifier: o_2 = weighted.then(fillModifier)

        // Drawing lambdas are kept across recompositions
        composerImpl.startReplaceGroup(1849434622)
        // rememberedValue returns Composer.Empty only while this slot holds nothing, so the draw
        // block is created once, stored, and handed back on later recompositions.
        var fillerDraw = composerImpl.rememberedValue()
        val empty = k_2.Empty
        if (fillerDraw === empty) {
            fillerDraw = v0_2(25)
            composerImpl.updateRememberedValue(fillerDraw)
        }
        val fillerDrawBlock = fillerDraw as DrawScope.() -> Unit
        composerImpl.endReplaceGroup()
        ComposeSupportNodes.box(fillerModifier.drawBehind(fillerDrawBlock), composer, 0)

        // Built on fillModifier alone, so the row has no weight; the weight field becomes a width
        // in dp, e.g. 240f gives a 240.dp wide row.
        val rowSizeModifier: o_2 = fillModifier.width(weight.dp)
        composerImpl.startReplaceGroup(1849434622)
        var rowDraw = composerImpl.rememberedValue()
        if (rowDraw === empty) {
            rowDraw = v0_2(26)
            composerImpl.updateRememberedValue(rowDraw)
        }
        val rowDrawBlock = rowDraw as DrawScope.() -> Unit
        composerImpl.endReplaceGroup()
        // Padding follows drawBehind, so the drawing covers the full row while the content is
        // inset 16.dp from the end edge; a 240.dp row leaves 224.dp for content.
        val rowPaddedModifier: o_2 = rowSizeModifier.drawBehind(rowDrawBlock).padding(end = 16.dp)
        val rowPolicy: x_2 = ComposeSupportNodes.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 6)
        val rowKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val rowLocals: n0_2 = composerImpl.currentCompositionLocalMap
        val rowModifier: o_2 = composer.materialize(rowPaddedModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        updaterSet(composer, rowPolicy, setPolicy)
        updaterSet(composer, rowLocals, setLocals)
        updaterInit(composer, rowKeyHash, setKeyHash)
        updaterReconcile(composer, applyKeyHash)
        updaterSet(composer, rowModifier, setModifier)
        content(ComposeSupportNodes.rowScope(), composer, 6)
        // Content was composed while the row was open, so its nodes are the row's children; this
        // endNode closes the row and the next closes the column, keeping the node stack balanced.
        composerImpl.endNode()
        composerImpl.endNode()
    }
}
