/*
 * Holds three ComposableLambda singletons wrapping the shared VerifyEmailComposableLambda
 * constants, so callers reuse the same lambda objects.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail;

public abstract class VerifyEmailComposables {

    /**
     * The integer is the key passed to composableLambdaInstance and false is its tracked flag;
     * this body is index 2, which draws nothing.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda EMPTY_CONTENT_LAMBDA =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(679767340, false, VerifyEmailComposableLambda.EMPTY_CONTENT);

    public static final androidx.compose.runtime.internal.ComposableLambda BACK_BUTTON_LAMBDA =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(454209803, false, VerifyEmailComposableLambda.BACK_BUTTON);

    public static final androidx.compose.runtime.internal.ComposableLambda ENTER_CODE_LAMBDA =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1009798579, false, VerifyEmailComposableLambda.ENTER_CODE_CONTENT);
}
