package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import android.os.Bundle;

import app.ui.map.BaseViewModel;

public final class DarkWebMonitorEmailRefresher {
    public final DarkWebMonitorFragment fragment;

    public DarkWebMonitorEmailRefresher(DarkWebMonitorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads monitored emails only when should_refresh_emails is true; a missing key counts as
     * false. The bundle itself must not be null.
     */
    public final void refreshEmailsIfRequested(Bundle $this$getBooleanCompat$iv) {
        boolean shouldRefresh = $this$getBooleanCompat$iv.getBoolean("should_refresh_emails", false);
        if (shouldRefresh) {
            DarkWebMonitorViewModel viewModel = (DarkWebMonitorViewModel)((Object)this.fragment.viewModel.getValue());
            BaseViewModel.launchTask(
                    (BaseViewModel)viewModel,
                    new DarkWebMonitorViewModel$loadMonitoredEmails$1(viewModel, null)
            );
        }

    }
}
