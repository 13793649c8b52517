package com.dordarix.vpn.ui.features.profile.suggestfeature;

public abstract class SuggestFeatureComposables {
   /**
    * Built once at class load around the shared top bar singleton.
    */
   public static final androidx.compose.runtime.internal.a_2 suggestFeatureTopBarLambda = new androidx.compose.runtime.internal.a_2(
      -1165271941, SuggestFeatureTopBarContent.INSTANCE, false
   );
}
