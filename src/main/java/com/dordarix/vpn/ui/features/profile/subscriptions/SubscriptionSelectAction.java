package com.dordarix.vpn.ui.features.profile.subscriptions;

import app.core.UnitValue;
import app.functions.ActionFunction;
import app.model.ActivityLauncher;

import androidx.compose.runtime.Y_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f0;

/**
 * When invoked, stores the chosen subscription and then its list position, so both selection
 * states refer to the same item.
 */
public final class SubscriptionSelectAction
    implements ActionFunction {

  public final ActivityLauncher subscription;
  public final int position;
  public final Z_2 selectedSubscription;
  public final Y_2 selectedIndex;

  public SubscriptionSelectAction(ActivityLauncher subscription, int position, Z_2 selectedSubscription, Y_2 selectedIndex) {
    this.subscription = subscription;
    this.position = position;
    this.selectedSubscription = selectedSubscription;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public final Object invoke() {
    this.selectedSubscription.setValue(this.subscription);
    ((f0) this.selectedIndex).f(this.position);
    return UnitValue.INSTANCE;
  }
}
