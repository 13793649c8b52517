package com.dordarix.vpn.ui.features.settings.splittunneling;

/**
 * Asks to deselect every app in the split tunneling list. It carries no data, so one shared
 * INSTANCE serves every click.
 */
public final class ClearSelectionClicked implements SplitTunnelingEvent {
  public static final ClearSelectionClicked INSTANCE = new ClearSelectionClicked();

  private ClearSelectionClicked() {
  }

  @Override
  public String toString() {
    return "OnClearSelectionClicked";
  }
}
