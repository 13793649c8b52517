/*
 * Maps SubscriptionScreenType ordinals to switch cases 1 to 3, for example SUBSCRIPTION_SUCCESS to
 * 3, and leaves every other slot 0. Each NoSuchFieldError catch lets the table still build when a
 * constant is absent at runtime.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

import com.dordarix.vpn.ui.features.profile.subscriptions.model.SubscriptionScreenType;

public abstract class SubscriptionScreenTypeMapping {

  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[SubscriptionScreenType.values().length];
    try {
      mapping[SubscriptionScreenType.SUBSCRIPTION_WEB_VIEW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[SubscriptionScreenType.SUBSCRIPTION_SUCCESS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
