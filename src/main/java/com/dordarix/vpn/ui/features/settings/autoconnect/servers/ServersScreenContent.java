package com.dordarix.vpn.ui.features.settings.autoconnect.servers;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.l_2;

import java.util.Map;

import app.ui.util2.UiHelpers;

/**
 * Holds the arguments for AutoConnectServersScreen and passes them on unchanged each time d runs.
 */
public final class ServersScreenContent implements k8.e_2 {
    public final Map toggles;
    public final k8.c_2 onToggle;
    public final k8.a_2 onRetry;
    public final k8.a_2 onBack;
    public final k8.c_2 onSelect;
    public final String title;
    public final l_2 modifier;
    public final int changed;

    public ServersScreenContent(Map toggles, k8.c_2 onToggle, k8.a_2 onRetry, k8.a_2 onBack, k8.c_2 onSelect, String title, l_2 modifier, int changed) {
        this.toggles = toggles;
        this.onToggle = onToggle;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        // OR-ing with 1 sets bit 0 before q_2.M, so 0 becomes 1 and 3 stays 3.
        int updatedChanged = q_2.M(this.changed | 1);
        String title = this.title;
        l_2 modifier = this.modifier;
        UiHelpers.AutoConnectServersScreen(this.toggles, this.onToggle, this.onRetry, this.onBack, this.onSelect, title, modifier, composer, updatedChanged);
        return X7.h_2.a;
    }
}
