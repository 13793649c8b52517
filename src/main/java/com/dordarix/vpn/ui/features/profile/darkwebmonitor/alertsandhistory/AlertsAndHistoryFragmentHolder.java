package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

/**
 * Holds one fragment reference, fixed at construction.
 */
public final class AlertsAndHistoryFragmentHolder {
    public final AlertsAndHistoryFragment fragment;

    public AlertsAndHistoryFragmentHolder(final AlertsAndHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
