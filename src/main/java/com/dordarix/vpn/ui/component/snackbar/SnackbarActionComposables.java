package com.dordarix.vpn.ui.component.snackbar;

public abstract class SnackbarActionComposables {
    /**
     * Built once when the class loads, wrapping the shared SnackbarLambdas.INSTANCE.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda;

    static {
        SnackbarLambdas lambdas = SnackbarLambdas.INSTANCE;
        lambda = new androidx.compose.runtime.internal.a_2(-899191337, lambdas, false);
    }
}
