package com.dordarix.vpn.ui.component.custom;

import X7.h_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.graphics.t_2;
import androidx.compose.ui.o_2;

public final class CustomIconLambda implements k8.e_2 {
    public final o_2 modifier;
    public final t_2 tint;
    public final int flags;
    public final int index;

    public CustomIconLambda(o_2 modifier, t_2 tint, int flags, int index) {
        this.modifier = modifier;
        this.tint = tint;
        this.flags = flags;
        this.index = index;
    }

    /**
     * Sets the low bit before calling q_2.M, so flags 4 becomes 5. The index goes through as the
     * last argument.
     */
    @Override
    public final Object d(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        int changed = q_2.M(this.flags | 1);
        CustomComponentsKt.tappableContainer(modifier, this.tint, composer, changed, this.index);
        return h_2.a;
    }
}
