package com.dordarix.vpn.ui.features.profile.subscriptions;

import java.util.Comparator;

import billing.ActivityLauncher;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders ActivityLauncher values by plan type (the PlanType order); any argument that is not an ActivityLauncher fails
 * the cast.
 */
public final class SubscriptionComparator implements Comparator {

  @Override
  public final int compare(Object lhs, Object rhs) {
    return ComparisonsKt.compareValues(((ActivityLauncher) lhs).getPlanType(),
        ((ActivityLauncher) rhs).getPlanType());
  }
}
