/*
 * Holds a single static composable lambda around SubscriptionRetryIconContent so it is shared.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

public abstract class SubscriptionComposables {

  public static final androidx.compose.runtime.internal.ComposableLambda retryIconLambda =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-102288757, false, SubscriptionRetryIconContent.INSTANCE);
}
