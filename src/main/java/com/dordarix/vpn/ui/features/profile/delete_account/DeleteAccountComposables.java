package com.dordarix.vpn.ui.features.profile.delete_account;

/**
 * Holds one wrapper pairing the back-button singleton with a fixed integer.
 */
public abstract class DeleteAccountComposables {

    public static final androidx.compose.runtime.internal.a_2 BACK_BUTTON_LAMBDA =
            new androidx.compose.runtime.internal.a_2(-1985846102, DeleteAccountBackButtonLambda.INSTANCE, false);
}
