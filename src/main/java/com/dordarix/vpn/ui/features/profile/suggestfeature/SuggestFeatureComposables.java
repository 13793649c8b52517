/*
 * Holds one shared composable lambda for the suggest-feature top bar, built once at class load for
 * reuse.
 */
package com.dordarix.vpn.ui.features.profile.suggestfeature;

public abstract class SuggestFeatureComposables {
   public static final androidx.compose.runtime.internal.ComposableLambda suggestFeatureTopBarLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1165271941, false, SuggestFeatureTopBarContent.INSTANCE);
}
