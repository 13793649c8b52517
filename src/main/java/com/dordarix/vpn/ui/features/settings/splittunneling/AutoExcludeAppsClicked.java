/*
 * Immutable event holding one flag, isEnabled, which BooleanEventForwarder builds for any kind
 * other than 0. Equality and hash depend on that flag alone, so two events with the same value
 * compare equal and hash alike.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

public final class AutoExcludeAppsClicked implements SplitTunnelingEvent {
  public final boolean isEnabled;

  public AutoExcludeAppsClicked(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AutoExcludeAppsClicked)) {
      return false;
    }
    AutoExcludeAppsClicked that = (AutoExcludeAppsClicked) other;
    return this.isEnabled == that.isEnabled;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(isEnabled);
  }

  @Override
  public String toString() {
    // The printed label is OnAutomaticallyExcludeAppsClicked, which differs from the class name.
    return new StringBuilder("OnAutomaticallyExcludeAppsClicked(isEnabled=").append(isEnabled).append(')').toString();
  }
}
