package com.dordarix.vpn.ui.component.snackbar;

public abstract class SnackbarMessageComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        // Exposes one ComposableLambda, built at class load from SnackbarLambdas.MESSAGE_INSTANCE,
        // so every reader shares the same instance.
        SnackbarLambdas lambdas = SnackbarLambdas.MESSAGE_INSTANCE;
        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(685382809, false, lambdas);
    }
}
