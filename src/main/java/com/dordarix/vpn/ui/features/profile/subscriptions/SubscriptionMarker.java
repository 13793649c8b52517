/*
 * Marker interface that declares no members.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

public interface SubscriptionMarker {
}
