/*
 * Fragment result listener that reloads the monitored emails when a delivered result asks for it.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;


public final class DarkWebMonitorEmailRefresher implements FragmentResultListener {
    public final DarkWebMonitorFragment fragment;

    public DarkWebMonitorEmailRefresher(DarkWebMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // The request key is ignored, so every result delivered to this listener is checked for
        // the flag.
        refreshEmailsIfRequested(result);
    }

    public final void refreshEmailsIfRequested(Bundle $this$getBooleanCompat$iv) {
        // A missing key reads as false, so a result without the flag leaves the email list
        // unchanged.
        boolean shouldRefresh = $this$getBooleanCompat$iv.getBoolean("should_refresh_emails", false);
        if (shouldRefresh) {
            DarkWebMonitorViewModel viewModel = this.fragment.getViewModel();
            viewModel.loadMonitoredEmails();
        }

    }
}
