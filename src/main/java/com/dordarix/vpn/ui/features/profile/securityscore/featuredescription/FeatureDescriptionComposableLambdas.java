/*
 * Builds the back button and title composable lambdas once at class load. Each wraps a shared
 * FeatureDescriptionTopBarContent instance under its own fixed integer key and is left untracked.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

public abstract class FeatureDescriptionComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda BACK_BUTTON_LAMBDA;
    public static final androidx.compose.runtime.internal.ComposableLambda TITLE_LAMBDA;

    static {
        FeatureDescriptionTopBarContent featureDescriptionTopBarContent = FeatureDescriptionTopBarContent.BACK_BUTTON;
        // Both are static final, so every use of the feature description top bar shares these
        // instances.
        BACK_BUTTON_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(338588379, false, featureDescriptionTopBarContent);
        FeatureDescriptionTopBarContent featureDescriptionTopBarContent2 = FeatureDescriptionTopBarContent.TITLE;
        TITLE_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1932957112, false, featureDescriptionTopBarContent2);
    }
}
