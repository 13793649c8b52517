package com.dordarix.vpn.ui.component.custom;

public abstract class CustomLambdas {
    /**
     * Built once when the class loads. Every caller shares this single a_2 instance.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda;

    static {
        ComposableNoOp component = ComposableNoOp.INSTANCE;
        lambda = new androidx.compose.runtime.internal.a_2(-69966366, component, false);
    }
}
