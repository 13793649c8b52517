package com.dordarix.vpn.ui.component.snackbar;

/**
 * The shared bodies that SnackbarActionComposables and SnackbarMessageComposables wrap, written from
 * their lines: the two instances they name. What the bodies draw is described nowhere, and no screen
 * calls either wrapper.
 */
public final class SnackbarLambdas {
    public static final SnackbarLambdas INSTANCE = new SnackbarLambdas();
    public static final SnackbarLambdas MESSAGE_INSTANCE = new SnackbarLambdas();
}
