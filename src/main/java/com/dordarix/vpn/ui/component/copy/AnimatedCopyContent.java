package com.dordarix.vpn.ui.component.copy;

import Q.g_2;

import X7.h_2;

import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import pridanix.tv.ui.screens.home.HomeTvScreenSwitchFunction;

import k8.e_2;

public final class AnimatedCopyContent implements e_2 {
    public final boolean visible;
    public final long startColor;
    public final long endColor;

    public AnimatedCopyContent(long startColor, long endColor, boolean visible) {
        this.visible = visible;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        p_2 composerImpl = (p_2) composer;
        if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.E()) {
            Boolean isVisible = visible;
            // b0 and the p(false) after the lookup bracket the remembered value. Keep them paired
            // and in this order.
            composerImpl.b0(1849434622);
            Object remembered = composerImpl.P();
            // A new callback is created and stored through m0 only when P() returns the j.a
            // sentinel. Otherwise the stored instance is reused.
            if (remembered == j.a) {
                remembered = new HomeTvScreenSwitchFunction(11);
                composerImpl.m0(remembered);
            }
            k8.c_2 actionCallback = (k8.c_2) remembered;
            composerImpl.p(false);
            androidx.compose.animation.c_2.b(isVisible, null, actionCallback, null, null, null,
                    g_2.d(1188342609, new SnackbarContentLambda(startColor, endColor), composerImpl), composerImpl,
                    1573248, 58);
        } else {
            composerImpl.V();
            return h_2.a;
        }
        return h_2.a;
    }
}
