package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

/**
 * Shared wrappers for the feature description top bar. Each is built once at class load around one
 * FeatureDescriptionTopBarContent constant with its own distinct numeric key.
 */
public abstract class FeatureDescriptionComposableLambdas {
    public static final androidx.compose.runtime.internal.a_2 BACK_BUTTON_LAMBDA;
    public static final androidx.compose.runtime.internal.a_2 TITLE_LAMBDA;

    static {
        FeatureDescriptionTopBarContent featureDescriptionTopBarContent = FeatureDescriptionTopBarContent.BACK_BUTTON;
        BACK_BUTTON_LAMBDA = new androidx.compose.runtime.internal.a_2(338588379, featureDescriptionTopBarContent, false);
        FeatureDescriptionTopBarContent featureDescriptionTopBarContent2 = FeatureDescriptionTopBarContent.TITLE;
        TITLE_LAMBDA = new androidx.compose.runtime.internal.a_2(1932957112, featureDescriptionTopBarContent2, false);
    }
}
