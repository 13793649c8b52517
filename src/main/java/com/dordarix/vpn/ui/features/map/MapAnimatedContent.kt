package com.dordarix.vpn.ui.features.map

import app.ui.lambdas.ActionInvoker
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt
import dimens.ScreenPadding
import mapoverlay.MapOverlayState
import theme.AppLocals

/** Animated overlay header drawn above the map, faded by [alpha]. */
class MapAnimatedContent(
    val alpha: Float,
    val state: MapOverlayState,
    val onDismiss: k8.c_2,
) : k8.f_2 {

    override fun c(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as androidx.compose.runtime.p_2
        composer.b0(-219446177)
        val modifierCompanion = androidx.compose.ui.l_2.b
        val spacing = 16f
        // The same 16f goes to both the v and the x calls; alpha is applied last, through f_2.a,
        // on that chain.
        val baseModifier = androidx.compose.ui.draw.f_2.a(
            y.b_2.x(y.b_2.v(modifierCompanion, spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 0.0f, 13),
            alpha,
        )
        // Only when LocalApplyTopPadding is true is LocalScreenPadding's topInset added through x;
        // otherwise z is applied. Both reads sit inside the b0(-219446177) and p(false) pair.
        val modifier = if (composer.j(AppLocals.LocalApplyTopPadding) as Boolean) {
            y.b_2.x(
                baseModifier,
                0.0f,
                (composer.j(AppLocals.LocalScreenPadding) as ScreenPadding).topInset,
                0.0f,
                0.0f,
                13,
            )
        } else {
            y.b_2.z(baseModifier)
        }
        composer.p(false)
        composer.b0(5004770)
        val closeChanged = composer.f(onDismiss)
        var onClose = composer.P()
        val empty = androidx.compose.runtime.j.a
        if (closeChanged || onClose === empty) {
            // Codes 9 and 10 give two separate callbacks over the same onDismiss, each rebuilt
            // only when f(onDismiss) is true or P() returns the j.a marker.
            onClose = ActionInvoker(onDismiss, 9)
            composer.m0(onClose)
        }
        composer.p(false)
        composer.b0(5004770)
        val clickChanged = composer.f(onDismiss)
        var onClick = composer.P()
        if (clickChanged || onClick === empty) {
            onClick = ActionInvoker(onDismiss, 10)
            composer.m0(onClick)
        }
        composer.p(false)
        MapComponentsKt.MapOverlayHeader(modifier, state, onClose as k8.a_2, onClick as k8.a_2, composer, 0)
        return X7.h_2.a
    }
}
