package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.material3.B1_2
import androidx.compose.material3.X_2
import androidx.compose.material3.l1
import androidx.compose.material3.z1_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.n0_2

import app.text.style.Q_2

import y.k0_2
import y.l0_2
import y.m0_2
import y.p0_2

/**
 * Composable content lambdas of the alerts screen; [variant] selects which one runs.
 */
class AlertsContentLambda(@JvmField val variant: Int) : k8.f_2 {

    /**
     * Each shared instance holds only its variant number, so one instance serves every place that
     * needs that content. The numbers must match the branches of c.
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

        @JvmField
        val REMOVE_BUTTON = AlertsContentLambda(4)
    }

    /**
     * Every branch casts its arguments to a scope, a composer and the changed flags, and returns
     * the Unit value. A wrong argument type throws ClassCastException.
     */
    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as y.y_2
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.l_2.b
                    val fillMaxWidth: y.F_2 = p0_2.a
                    val spacing = 16f
                    // The same spacing value of 16 is also used for the gap after the icon, so
                    // changing it moves both.
                    val rowModifier = y.b_2.t(fillMaxWidth, spacing)
                    val verticalAlignment = androidx.compose.ui.c_2.C
                    val rowPolicy: l0_2 = k0_2.a(y.k_2.a, verticalAlignment, composer, 48)
                    val composerImpl = composer as Composer
                    val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val rowLocals: n0_2 = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                    val constructor: k8.a_2 = androidx.compose.ui.node.f_2.b
                    // Each f0() here pairs with one of the two p(true) calls at the end. The
                    // column opened below is nested inside this row.
                    composerImpl.startReusableNode()
                    if (composerImpl.S) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy: k8.e_2 = androidx.compose.ui.node.f_2.f
                    androidx.compose.runtime.q_2.I(composer, rowPolicy, setMeasurePolicy)
                    val setLocals: k8.e_2 = androidx.compose.ui.node.f_2.e
                    androidx.compose.runtime.q_2.I(composer, rowLocals, setLocals)
                    val setKeyHash: k8.e_2 = androidx.compose.ui.node.f_2.g
                    androidx.compose.runtime.q_2.y(composer, rowKeyHash, setKeyHash)
                    val keyHashCallback: k8.c_2 = androidx.compose.ui.node.f_2.h
                    androidx.compose.runtime.q_2.E(composer, keyHashCallback)
                    val setModifier: k8.e_2 = androidx.compose.ui.node.f_2.d
                    androidx.compose.runtime.q_2.I(composer, rowMaterialized, setModifier)
                    val icon: androidx.compose.ui.graphics.vector.f_2 = a6.b_2.x()
                    val colorScheme: V0_2 = androidx.compose.material3.z_2.a
                    val iconTint = (composerImpl.consume(colorScheme) as androidx.compose.material3.x_2).w
                    // The icon is 24 in size, has no content description, and takes its tint from
                    // colorScheme field w.
                    X_2.b(icon, null, p0_2.k(modifier, 24f), iconTint, composer, 432, 0)
                    y.b_2.f(composer, p0_2.o(modifier, spacing))
                    val columnPolicy: y.x_2 = y.v_2.a(y.k_2.c, androidx.compose.ui.c_2.E, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val columnLocals: n0_2 = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = androidx.compose.ui.a_2.c(composer, modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.S) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.q_2.I(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.q_2.I(composer, columnLocals, setLocals)
                    // These are the same four setters applied to the row, with the key hash and
                    // its callback passed through one combined call.
                    androidx.compose.ui.autofill.n_2.t(columnKeyHash, composer, setKeyHash, composer, keyHashCallback)
                    androidx.compose.runtime.q_2.I(composer, columnMaterialized, setModifier)
                    val title = e1.f_2.x(composer, X2.i.act_now_to_protect_your_info)
                    val typography: V0_2 = B1_2.a
                    // The title keeps its default color and takes only typography style h. The
                    // subtitle below also overrides the color with colorScheme field s.
                    val titleStyle: Q_2 = (composerImpl.consume(typography) as z1_2).h
                    l1.b(title, null, 0L, 0L, null, p0.k_2.B, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                            196608, 0, 65502)
                    val subtitle = e1.f_2.x(composer, X2.i.don_t_panic_take_these_actions_instead)
                    val subtitleStyle: Q_2 = (composerImpl.consume(typography) as z1_2).k
                    l1.b(subtitle, null, (composerImpl.consume(colorScheme) as androidx.compose.material3.x_2).s, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530)
                    // The first call closes the column and the second closes the row. Dropping
                    // either one leaves the node groups unbalanced.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
                return X7.h_2.a
            }
            1 -> {
                val scope = o as m0_2
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Variants 1, 3 and 4 differ only in the string resource they show. All other
                    // text parameters keep their defaults.
                    l1.b(e1.f_2.x(composer, X2.i.cancel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
                return X7.h_2.a
            }
            2 -> {
                val scope = o as androidx.compose.foundation.lazy.d_2
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The item content passes a null first argument to Header and sets no changed
                    // flags.
                    AlertsItems.Header(null, composer, 0)
                }
                return X7.h_2.a
            }
            3 -> {
                val scope = o as m0_2
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    l1.b(e1.f_2.x(composer, X2.i.move_to_archive), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return X7.h_2.a
            }
            else -> {
                val scope = o as m0_2
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    l1.b(e1.f_2.x(composer, X2.i.remove), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
                return X7.h_2.a
            }
        }
    }
}
