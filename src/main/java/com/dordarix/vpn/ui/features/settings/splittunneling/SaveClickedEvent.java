package com.dordarix.vpn.ui.features.settings.splittunneling;

import java.util.List;
import java.util.Objects;

/**
 * Asks to save the split tunneling selection. apps holds the list as the screen shows it;
 * reconnect is true when the user already confirmed that the VPN reconnects with the new list.
 */
public final class SaveClickedEvent implements SplitTunnelingEvent {
  public final List<?> apps;
  public final boolean reconnect;

  public SaveClickedEvent(List<?> apps, boolean reconnect) {
    this.apps = apps;
    this.reconnect = reconnect;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SaveClickedEvent)) {
      return false;
    }
    SaveClickedEvent that = (SaveClickedEvent) other;
    return Objects.equals(this.apps, that.apps) && this.reconnect == that.reconnect;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(apps) * 31 + Boolean.hashCode(reconnect);
  }

  @Override
  public String toString() {
    return "OnSaveClicked(apps=" + apps + ", reconnect=" + reconnect + ')';
  }
}
