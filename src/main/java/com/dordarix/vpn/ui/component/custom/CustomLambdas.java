/*
 * Holds one shared ComposableLambda, built once in the static initializer around
 * ComposableNoOp.INSTANCE, so callers reuse a single empty composable.
 */
package com.dordarix.vpn.ui.component.custom;

public abstract class CustomLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        ComposableNoOp component = ComposableNoOp.INSTANCE;
        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-69966366, false, component);
    }
}
