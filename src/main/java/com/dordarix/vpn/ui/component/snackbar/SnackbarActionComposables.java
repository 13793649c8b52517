/*
 * Exposes one ComposableLambda, built at class load from SnackbarLambdas.INSTANCE, so every reader
 * shares the same instance.
 */
package com.dordarix.vpn.ui.component.snackbar;

public abstract class SnackbarActionComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        SnackbarLambdas lambdas = SnackbarLambdas.INSTANCE;
        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-899191337, false, lambdas);
    }
}
