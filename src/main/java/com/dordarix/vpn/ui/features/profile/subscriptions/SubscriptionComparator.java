package com.dordarix.vpn.ui.features.profile.subscriptions;

import java.util.Comparator;

import app.model.ActivityLauncher;
import app.util.CommonUtils;

/**
 * Orders ActivityLauncher values by sortKey; any argument that is not an ActivityLauncher fails
 * the cast.
 */
public final class SubscriptionComparator implements Comparator {

  @Override
  public final int compare(Object lhs, Object rhs) {
    return CommonUtils.compareValues(((ActivityLauncher) lhs).sortKey,
        ((ActivityLauncher) rhs).sortKey);
  }
}
