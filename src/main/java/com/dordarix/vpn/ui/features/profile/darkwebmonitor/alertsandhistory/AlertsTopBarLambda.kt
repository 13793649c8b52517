package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.material3.B1_2
import androidx.compose.material3.l1
import androidx.compose.material3.z1_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.Z_2

import com.dordarix.vpn.ui.features.map.MenuContentLambda

import app.text.style.Q_2

import y.m0_2

/**
 * Top bar actions and animated message content of the alerts screen; [variant] selects which one runs.
 */
class AlertsTopBarLambda(@JvmField val variant: Int, @JvmField val target: Any?) : k8.f_2 {

    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as m0_2
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(1849434622)
                    // The expanded flag lives in a slot created once, starting as false. Later
                    // recompositions reuse the same state.
                    var expandedSlot = composerImpl.rememberedValue()
                    val empty: androidx.compose.runtime.f_2 = Composer.Empty
                    if (expandedSlot === empty) {
                        expandedSlot = androidx.compose.runtime.q_2.A(false)
                        composerImpl.updateRememberedValue(expandedSlot)
                    }
                    val expanded = expandedSlot as Z_2
                    var openSlot = androidx.compose.ui.autofill.n_2.i(composerImpl, false, 5004770)
                    if (openSlot === empty) {
                        // The open and dismiss lambdas are cached once. They share the expanded
                        // state with the menu content.
                        openSlot = L3.d_2(expanded, 26)
                        composerImpl.updateRememberedValue(openSlot)
                    }
                    val onOpen = openSlot as k8.a_2
                    composerImpl.endReplaceGroup()
                    androidx.compose.material3.d_2.h(onOpen, null, false, null, null, AlertsComposableSingletons.iconButtonContent,
                            composerImpl, 196614, 30)
                    val isExpanded = expanded.value as Boolean
                    composerImpl.startReplaceGroup(5004770)
                    var dismissSlot = composerImpl.rememberedValue()
                    if (dismissSlot === empty) {
                        dismissSlot = L3.d_2(expanded, 27)
                        composerImpl.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as k8.a_2
                    composerImpl.endReplaceGroup()
                    androidx.compose.material3.e_2.a(isExpanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            null,
                            Q.g_2.d(-123411819, MenuContentLambda(target as k8.c_2, expanded, 1), composerImpl),
                            composerImpl, 48, 48, 2044)
                }
                return X7.h_2.a
            }
            else -> {
                val scope = o as androidx.compose.animation.m_2
                val composer = o1 as Composer
                (o2 as Number).toInt()
                val message = (target as E3.a_2).d
                val typography: V0_2 = B1_2.a
                val composerImpl = composer as Composer
                val style: Q_2 = (composerImpl.consume(typography) as z1_2).k
                val color = (composerImpl.consume(androidx.compose.material3.z_2.a) as androidx.compose.material3.x_2).s
                // The message is shown with vertical padding of 8, using typography style k and
                // colorScheme color s.
                l1.b(message, y.b_2.v(androidx.compose.ui.l_2.b, 0.0f, 8f, 1), color, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, style, composer, 48, 0, 65528)
                return X7.h_2.a
            }
        }
    }
}
