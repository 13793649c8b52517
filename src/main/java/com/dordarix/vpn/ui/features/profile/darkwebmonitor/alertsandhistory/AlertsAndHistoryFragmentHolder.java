/*
 * Wraps one Fragment reference in an object whose final field is set once by the constructor; it
 * adds no behavior.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

public final class AlertsAndHistoryFragmentHolder {
    public final androidx.fragment.app.Fragment fragment;

    public AlertsAndHistoryFragmentHolder(final androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }
}
