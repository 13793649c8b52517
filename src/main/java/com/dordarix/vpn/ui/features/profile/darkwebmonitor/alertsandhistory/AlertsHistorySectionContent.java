package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

import app.ui.pause.SettingsComposablesKt;
import app.util2.UiHelpers;

/**
 * Restart lambda for composables that take only a modifier; {@link #screenIndex} selects which one.
 */
public final class AlertsHistorySectionContent implements k8.e_2 {

    public final int screenIndex;
    public final o_2 modifier;

    // unusedFlags is passed by callers but not kept
    public AlertsHistorySectionContent(o_2 modifier, int unusedFlags, int screenIndex) {
        this.modifier = modifier;
        this.screenIndex = screenIndex;
    }

    /**
     * Index 0 draws AlertsSpacer and 1 draws SuccessAnimation. Every other value, negatives
     * included, falls through to showAppVersion.
     */
    @Override
    public Object d(Object composerObj, Object flags) {
        int screenIndex = this.screenIndex;
        k_2 composer = (k_2) composerObj;
        ((Integer) flags).intValue();
        // All three branches pass the stored modifier and the same fixed q_2.M(1). The incoming
        // flags value is unboxed and otherwise ignored.
        switch (screenIndex) {
            case 0: {
                int changed = q_2.M(1);
                AlertsAndHistoryScreenKt.AlertsSpacer(modifier, composer, changed);
                return X7.h_2.a;
            }
            case 1: {
                int changed = q_2.M(1);
                SettingsComposablesKt.SuccessAnimation(modifier, composer, changed);
                return X7.h_2.a;
            }
            default: {
                int changed = q_2.M(1);
                UiHelpers.showAppVersion(modifier, composer, changed);
                return X7.h_2.a;
            }
        }
    }
}
