/*
 * Wraps the shared back-button body in one ComposableLambda constant, with the integer as its key
 * and tracking off.
 */
package com.dordarix.vpn.ui.features.profile.delete_account;

public abstract class DeleteAccountComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda BACK_BUTTON_LAMBDA =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1985846102, false, DeleteAccountBackButtonLambda.INSTANCE);
}
