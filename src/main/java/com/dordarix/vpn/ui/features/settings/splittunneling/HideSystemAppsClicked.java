/*
 * Immutable event holding one flag, isEnabled, which BooleanEventForwarder builds when its kind is
 * 0. Equality and hash depend on that flag alone, so events with the same value compare equal.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

public final class HideSystemAppsClicked implements SplitTunnelingEvent {
  public final boolean isEnabled;

  public HideSystemAppsClicked(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HideSystemAppsClicked)) {
      return false;
    }
    HideSystemAppsClicked that = (HideSystemAppsClicked) other;
    return this.isEnabled == that.isEnabled;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(isEnabled);
  }

  @Override
  public String toString() {
    // The printed label adds an On prefix that the class name does not have.
    return new StringBuilder("OnHideSystemAppsClicked(isEnabled=").append(isEnabled).append(')').toString();
  }
}
