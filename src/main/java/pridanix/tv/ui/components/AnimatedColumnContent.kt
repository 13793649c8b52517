package pridanix.tv.ui.components

import androidx.compose.animation.m_2
import androidx.compose.foundation.text.v0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.o_2

import y.F_2
import y.V_2
import y.k0_2
import y.l0_2
import y.p0_2
import y.v_2
import y.x_2
import y.z_2

/**
 * AnimatedVisibility content: a column with a weighted, drawn filler above a row that hosts [content].
 */
class AnimatedColumnContent(
    private val weight: Float,
    private val content: androidx.compose.runtime.internal.a_2
) : (m_2, k_2, Int) -> Unit {
    /**
     * Emits two nested nodes, a column and a row inside it. The two p(true) calls at the end close
     * them innermost first, so every opening must keep one matching close.
     */
    override operator fun invoke(scope: m_2, composer: k_2, changed: Int) {
        val columnBaseModifier: F_2 = p0_2.c
        val columnPolicy: l0_2 = k0_2.a(y.k_2.a, androidx.compose.ui.c_2.B, composer, 0)
        val composerImpl = composer as p_2
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals: n0_2 = composerImpl.l()
        val columnModifier: o_2 = androidx.compose.ui.a_2.c(composer, columnBaseModifier)
        val createNode = androidx.compose.ui.node.f_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(createNode)
        } else {
            composerImpl.p0()
        }
        // The column's policy, locals, key hash and modifier are written in this order. The row
        // below repeats the sequence with the same setters.
        val setPolicy = androidx.compose.ui.node.f_2.f
        q_2.I(composer, columnPolicy, setPolicy)
        val setLocals = androidx.compose.ui.node.f_2.e
        q_2.I(composer, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.f_2.g
        q_2.y(composer, columnKeyHash, setKeyHash)
        val applyKeyHash = androidx.compose.ui.node.f_2.h
        q_2.E(composer, applyKeyHash)
        val setModifier = androidx.compose.ui.node.f_2.d
        q_2.I(composer, columnModifier, setModifier)
        if (!(1.0f > 0.0)) {
            z.a_2.a("invalid weight; must be greater than zero")
        }
        val weighted: o_2 = V_2(1.0f, true)
        val fillModifier: F_2 = p0_2.b
        val fillerModifier: o_2 = weighted.j(fillModifier)

        // Drawing lambdas are kept across recompositions
        composerImpl.b0(1849434622)
        // A new lambda is built and stored only when the read value is the empty marker. Otherwise
        // the stored instance is reused.
        var fillerDraw = composerImpl.P()
        val empty = androidx.compose.runtime.j.a
        if (fillerDraw === empty) {
            fillerDraw = v0_2(25)
            composerImpl.m0(fillerDraw)
        }
        val fillerDrawBlock = fillerDraw as Function1<*, *>
        // Each b0 here is followed by exactly one p(false), so the draw-lambda groups stay
        // balanced.
        composerImpl.p(false)
        y.o_2.a(androidx.compose.ui.draw.f_2.d(fillerModifier, fillerDrawBlock), composer, 0)

        // Unlike the filler, which passes 1.0f to V_2, the row's size comes from [weight].
        val rowSizeModifier: o_2 = p0_2.o(fillModifier, weight)
        composerImpl.b0(1849434622)
        var rowDraw = composerImpl.P()
        if (rowDraw === empty) {
            rowDraw = v0_2(26)
            composerImpl.m0(rowDraw)
        }
        val rowDrawBlock = rowDraw as Function1<*, *>
        composerImpl.p(false)
        // Only the third of the four padding values is non-zero (16f).
        val rowPaddedModifier: o_2 = y.b_2.x(androidx.compose.ui.draw.f_2.d(rowSizeModifier, rowDrawBlock), 0.0f, 0.0f, 16f, 0.0f, 11)
        val rowPolicy: x_2 = v_2.a(y.k_2.e, androidx.compose.ui.c_2.E, composer, 6)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals: n0_2 = composerImpl.l()
        val rowModifier: o_2 = androidx.compose.ui.a_2.c(composer, rowPaddedModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(createNode)
        } else {
            composerImpl.p0()
        }
        q_2.I(composer, rowPolicy, setPolicy)
        q_2.I(composer, rowLocals, setLocals)
        androidx.compose.ui.autofill.n_2.t(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
        q_2.I(composer, rowModifier, setModifier)
        // content runs inside the row node, before either node is closed.
        content(z_2.a, composer, 6)
        composerImpl.p(true)
        composerImpl.p(true)
    }
}
