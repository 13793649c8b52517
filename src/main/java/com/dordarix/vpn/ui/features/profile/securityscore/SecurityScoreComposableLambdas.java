/*
 * Builds two composable lambdas once when the class loads. Each wraps a shared
 * SecurityScoreTopBarContent instance under its own fixed integer key, and the false argument
 * leaves them untracked.
 */
package com.dordarix.vpn.ui.features.profile.securityscore;

public abstract class SecurityScoreComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda BACK_BUTTON_LAMBDA;
    public static final androidx.compose.runtime.internal.ComposableLambda TITLE_LAMBDA;

    static {
        SecurityScoreTopBarContent securityScoreTopBarContent = SecurityScoreTopBarContent.TITLE;
        // Both fields are static final, so every use of the top bar reuses these two instances.
        TITLE_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(515877749, false, securityScoreTopBarContent);
        SecurityScoreTopBarContent securityScoreTopBarContent2 = SecurityScoreTopBarContent.BACK_BUTTON;
        BACK_BUTTON_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(868105492, false, securityScoreTopBarContent2);
    }
}
