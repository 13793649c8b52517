package com.dordarix.vpn.ui.component.snackbar;

public abstract class SnackbarMessageComposables {
    /**
     * Built once when the class loads, wrapping the shared SnackbarLambdas.MESSAGE_INSTANCE.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda;

    static {
        SnackbarLambdas lambdas = SnackbarLambdas.MESSAGE_INSTANCE;
        lambda = new androidx.compose.runtime.internal.a_2(685382809, lambdas, false);
    }
}
