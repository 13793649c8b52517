/*
 * Handles the save click on the split tunneling screen. When the VPN state is CONNECTED or
 * NOT_AVAILABLE, it compares the stored excluded-app count with the number of selected entries in
 * the current app list. If the two differ, it sets reconnectRequired to true and returns without
 * saving. In every other case, it passes a SaveClickedEvent built from the current list and false
 * to onSave.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

import androidx.compose.runtime.MutableState;

import com.dordarix.vpn.ui.common.VpnConnectionState;
import kotlin.Unit;
import functions.ActionCallback;
import functions.ActionFunction;
import app.ui.state.AppInfo;
import app.ui.state.SplitTunnelingState;

import java.util.Collection;
import java.util.List;

public final class SaveClickAction implements ActionFunction {
  public final SplitTunnelingState state;
  public final ActionCallback onSave;
  public final MutableState connectionState;
  public final MutableState apps;
  public final MutableState reconnectRequired;

  public SaveClickAction(SplitTunnelingState state, MutableState connectionState, MutableState apps, MutableState reconnectRequired, ActionCallback onSave) {
    this.state = state;
    this.onSave = onSave;
    this.connectionState = connectionState;
    this.apps = apps;
    this.reconnectRequired = reconnectRequired;
  }

  @Override
  public final Object invoke() {
    if (((VpnConnectionState) connectionState.getValue()) == VpnConnectionState.CONNECTED || ((VpnConnectionState) connectionState.getValue()) == VpnConnectionState.NOT_AVAILABLE) {
      int selectedCount = state.getExcludedAppsSize();
      Iterable<AppInfo> appList = (List<AppInfo>) apps.getValue();
      int updatedSelectedCount;
      if (appList instanceof Collection && ((Collection<AppInfo>) appList).isEmpty()) {
        updatedSelectedCount = 0;
      } else {
        updatedSelectedCount = 0;
        for (AppInfo app : appList) {
          // Counter overflow is reported as an error.
          if (app.isSelected() && ++updatedSelectedCount < 0) {
            kotlin.collections.CollectionsKt.throwCountOverflow();
            throw null;
          }
        }
      }
      // Example: state reports 3 excluded apps and 4 entries are selected, so only
      // reconnectRequired changes. With 3 entries selected, the event is sent.
      if (selectedCount != updatedSelectedCount) {
        reconnectRequired.setValue(true);
        return Unit.INSTANCE;
      }
    }
    onSave.invoke(new SaveClickedEvent(((List<AppInfo>) apps.getValue()), false));
    return Unit.INSTANCE;
  }
}
