package com.dordarix.vpn.ui.component.copy;

import S4.f_2;

import X7.h_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

import k8.e_2;

public final class CopyContentWrapper implements e_2 {
    public final o_2 modifier;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final k8.a_2 onCopy;

    public CopyContentWrapper(o_2 modifier, boolean enabled, long containerColor, long contentColor, k8.a_2 onCopy, int i) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.onCopy = onCopy;
    }

    /**
     * Only the composer argument is read. The second argument is ignored, so the value given to
     * f_2.d never depends on the caller.
     */
    @Override
    public final Object d(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        boolean enabled = this.enabled;
        long containerColor = this.containerColor;
        f_2.d(this.modifier, enabled, containerColor, contentColor, onCopy, composer, q_2.M(7));
        return h_2.a;
    }
}
