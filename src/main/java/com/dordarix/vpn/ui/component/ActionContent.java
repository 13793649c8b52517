package com.dordarix.vpn.ui.component;

import androidx.compose.material3.Z0_2;
import androidx.compose.material3.a1_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.graphics.t_2;
import androidx.compose.ui.o_2;

import adapter.MapCallbackAdapter;
import app.ui.compose2.IconLambda;
import app.theme.ColorCollection;
import theme.ThemeLocals;

import y.p0_2;

/**
 * kind is fixed by the constructor overload: the k8.c_2 form sets 0 and the k8.a_2 form sets 1. d
 * casts action back on that basis.
 */
public final class ActionContent implements k8.e_2 {
    public final int kind;
    public final X7.b_2 action;
    public final boolean enabled;

    public ActionContent(k8.a_2 action, boolean enabled) {
        kind = 1;
        this.action = action;
        this.enabled = enabled;
    }

    public ActionContent(k8.c_2 action, boolean enabled) {
        kind = 0;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object d(final Object composerObj, final Object changedObj) {
        switch (kind) {
            case 0: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)composerObj;
                p_2 impl;
                // Only a changed value whose low two bits equal 2 lets the composer bypass
                // drawing.
                if ((((Number)changedObj).intValue() & 3) == 2 && (impl = (p_2)composer).E()) {
                    impl.V();
                }
                else {
                    Z0_2 baseColors = androidx.compose.material3.d_2.o(composer);
                    long fallbackColor = t_2.e;
                    V0_2 localColors = ThemeLocals.LocalColors;
                    p_2 composerImpl = (p_2)composer;
                    long popupBackground = ((ColorCollection)composerImpl.j(localColors)).backgroundPopupBackground;
                    long handleShimmer = ((ColorCollection)composerImpl.j(localColors)).backgroundHandleShimmerEffect;
                    // The arguments run fallback, popup background twice, fallback, then shimmer
                    // twice. All are longs, so a reordering still compiles.
                    Z0_2 resolvedColors = Z0_2.a(baseColors, fallbackColor, popupBackground, ((ColorCollection)composerImpl.j(localColors)).backgroundPopupBackground, fallbackColor, handleShimmer, ((ColorCollection)composerImpl.j(localColors)).backgroundHandleShimmerEffect);

                    o_2 modifier = y.b_2.x(androidx.compose.ui.l_2.b, 0.0F, 0.0F, 8, 0.0F, 11);
                    composerImpl.b0(5004770);
                    k8.c_2 callback = (k8.c_2) action;
                    boolean changed = composerImpl.f(callback);
                    Object cachedCallback = composerImpl.P();
                    // A new adapter is made only when f returns true or the stored object is
                    // androidx.compose.runtime.j.a. Otherwise the stored adapter is reused.
                    if (changed || cachedCallback == androidx.compose.runtime.j.a) {
                        cachedCallback = new MapCallbackAdapter(callback, 7);
                        composerImpl.m0(cachedCallback);
                    }
                    k8.c_2 onClickCallback = (k8.c_2) cachedCallback;
                    composerImpl.p(false);

                    a1_2.a(enabled, onClickCallback, modifier, null, false, resolvedColors, null, composerImpl, 384, 88);
                }
                return X7.h_2.a;
            }
            default: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)composerObj;
                p_2 impl;
                // Same rule as kind 0: only low bits equal to 2 allow bypassing the drawing.
                if ((((Number)changedObj).intValue() & 3) == 2 && (impl = (p_2)composer).E()) {
                    impl.V();
                }
                else {
                    final o_2 modifier = p0_2.o(androidx.compose.ui.l_2.b, 12);
                    final androidx.compose.runtime.internal.a_2 content = Q.g_2.d(99756908, new IconLambda(enabled, 2), composer);
                    androidx.compose.material3.d_2.h((k8.a_2) action, modifier, false, null, null, content, composer, 196656, 28);
                }

                return X7.h_2.a;
            }
        }
    }
}
