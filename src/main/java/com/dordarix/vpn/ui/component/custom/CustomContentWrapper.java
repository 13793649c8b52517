package com.dordarix.vpn.ui.component.custom;

import X7.h_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

public final class CustomContentWrapper implements k8.e_2 {
    /**
     * Every field is passed through unchanged to circularProgressWithText on each call.
     */
    public final int tint;
    public final o_2 modifier;
    public final float strokeWidth;
    public final float progressSize;

    public CustomContentWrapper(int tint, o_2 modifier, float strokeWidth, float progressSize, int i) {
        this.tint = tint;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.progressSize = progressSize;
    }

    /**
     * The second argument is ignored. The flags passed on are always q_2.M(1).
     */
    @Override
    public final Object d(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        o_2 modifier = this.modifier;
        float stroke = strokeWidth;
        float size = progressSize;
        CustomComponentsKt.circularProgressWithText(tint, modifier, stroke, size, composer, q_2.M(1));
        return h_2.a;
    }
}
