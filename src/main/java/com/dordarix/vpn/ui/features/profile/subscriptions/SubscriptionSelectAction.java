/*
 * Click action that records a chosen subscription. When run, it writes the subscription into
 * selectedSubscription and its list position into selectedIndex, then returns Unit.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

import kotlin.Unit;
import functions.ActionFunction;
import billing.ActivityLauncher;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class SubscriptionSelectAction
    implements ActionFunction {

  public final ActivityLauncher subscription;
  /**
   * Index of this subscription in its list; it is copied into selectedIndex.
   */
  public final int position;
  public final MutableState selectedSubscription;
  public final MutableIntState selectedIndex;

  public SubscriptionSelectAction(ActivityLauncher subscription, int position, MutableState selectedSubscription, MutableIntState selectedIndex) {
    this.subscription = subscription;
    this.position = position;
    this.selectedSubscription = selectedSubscription;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public final Object invoke() {
    this.selectedSubscription.setValue(this.subscription);
    this.selectedIndex.setIntValue(this.position);
    return Unit.INSTANCE;
  }
}
