package com.dordarix.vpn.ui.features.profile.subscriptions;

public abstract class SubscriptionComposables {

  /**
   * One shared wrapper around the retry icon content, created when this class loads.
   */
  public static final androidx.compose.runtime.internal.a_2 retryIconLambda =
      new androidx.compose.runtime.internal.a_2(-102288757,
          SubscriptionRetryIconContent.INSTANCE, false);
}
