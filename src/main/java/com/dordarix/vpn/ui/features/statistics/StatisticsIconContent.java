package com.dordarix.vpn.ui.features.statistics;

import app.theme.ColorCollection;
import theme.ThemeLocals;

import y.p0_2;

/**
 * Icon from a drawable resource, clipped to a shape and outlined.
 */
public final class StatisticsIconContent implements k8.e_2 {
    public final int resId;

    public StatisticsIconContent(int resId) {
        this.resId = resId;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p_2 composerImpl;
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)composer).E()) {
            composerImpl.V();
        } else {
            // The painter is looked up from resId on every run of the body.
            Y.c_2 painter = e0.e_2.q(this.resId, composer, 0);
            // Modifiers chain from the inside out: the 24 value, then the clip, then an outline of
            // width 1 in the selected tab color using the same shape as the clip.
            androidx.compose.ui.o_2 modifier = androidx.compose.foundation.i.i(androidx.compose.ui.draw.f_2.b(p0_2.k(androidx.compose.ui.l_2.b, 24), B.f_2.a), 1, ((ColorCollection)((androidx.compose.runtime.p_2)composer).j(ThemeLocals.LocalColors)).backgroundTabBarSelectedBg, B.f_2.a);
            androidx.compose.foundation.i.c(painter, null, modifier, null, null, 0.0f, null, composer, 56, 120);
        }
        return X7.h_2.a;
    }
}
