package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail;

/**
 * Pairs each lambda singleton with its own fixed integer, and the three integers differ. Each
 * field is built once, at class load.
 */
public abstract class VerifyEmailComposables {

    public static final androidx.compose.runtime.internal.a_2 EMPTY_CONTENT_LAMBDA =
            new androidx.compose.runtime.internal.a_2(679767340, VerifyEmailComposableLambda.EMPTY_CONTENT, false);

    public static final androidx.compose.runtime.internal.a_2 BACK_BUTTON_LAMBDA =
            new androidx.compose.runtime.internal.a_2(454209803, VerifyEmailComposableLambda.BACK_BUTTON, false);

    public static final androidx.compose.runtime.internal.a_2 ENTER_CODE_LAMBDA =
            new androidx.compose.runtime.internal.a_2(-1009798579, VerifyEmailComposableLambda.ENTER_CODE_CONTENT, false);
}
