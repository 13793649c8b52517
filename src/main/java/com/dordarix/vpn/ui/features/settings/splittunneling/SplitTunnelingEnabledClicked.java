/*
 * Immutable split tunneling event carrying one flag, isEnabled. equals accepts only another
 * SplitTunnelingEnabledClicked with the same flag, and hashCode is Boolean.hashCode of that flag,
 * so equal events always hash alike.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

public final class SplitTunnelingEnabledClicked implements SplitTunnelingEvent {
  public final boolean isEnabled;

  public SplitTunnelingEnabledClicked(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SplitTunnelingEnabledClicked)) {
      return false;
    }
    SplitTunnelingEnabledClicked that = (SplitTunnelingEnabledClicked) other;
    return this.isEnabled == that.isEnabled;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(isEnabled);
  }

  @Override
  public String toString() {
    return new StringBuilder("OnSplitTunnelingEnabledClicked(isEnabled=").append(isEnabled).append(')').toString();
  }
}
