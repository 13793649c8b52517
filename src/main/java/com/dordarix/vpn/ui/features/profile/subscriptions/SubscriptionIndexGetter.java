/*
 * Reads the element of items at the given Number index, discards it and returns null. An
 * out-of-range index throws IndexOutOfBoundsException.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

import functions.ActionCallback;

import java.util.List;

public final class SubscriptionIndexGetter
    implements ActionCallback {

  public final List items;

  public SubscriptionIndexGetter(List list) {
    this.items = list;
  }

  @Override
  public final Object invoke(Object obj) {
    int index = ((Number) obj).intValue();
    this.items.get(index);
    return null;
  }
}
