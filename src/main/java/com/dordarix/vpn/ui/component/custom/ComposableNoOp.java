package com.dordarix.vpn.ui.component.custom;

import X7.h_2;

import androidx.compose.runtime.p_2;

public final class ComposableNoOp implements k8.e_2 {
    public static final ComposableNoOp INSTANCE = new ComposableNoOp();

    /**
     * Draws nothing. It calls only V(), and only when the low bits equal 2 and E() is true.
     */
    @Override
    public final Object d(Object obj, Object obj2) {
        if ((((Number) obj2).intValue() & 3) == 2) {
            p_2 composer = (p_2) obj;
            if (composer.E()) {
                composer.V();
            }
        }
        return h_2.a;
    }
}
