/*
 * Empty interface used as a cast target for the generated component.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

public interface SubscriptionComponentHolder {
}
