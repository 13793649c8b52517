package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps;

import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.snapshots.p_2;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryActionInvoker;

/**
 * Back button (kind 0) and top bar (other kinds) of the excluded apps screen.
 */
public final class ExcludedAppsSheetContent implements k8.e_2 {
    public final int kind;
    public final k8.c_2 callback;

    public final p_2 state;

    /**
     * Kind 0 builds the back button. Any other kind builds the top bar, which creates its own kind
     * 0 instance.
     */
    public ExcludedAppsSheetContent(k8.c_2 callback, p_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.p_2 composerImpl;
                k_2 composer = (k_2)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)composer).E()) {
                    composerImpl.V();
                } else {
                    composerImpl = (androidx.compose.runtime.p_2)composer;
                    composerImpl.b0(-1633490746);
                    // The non-short-circuit | evaluates both checks every time. The click handler
                    // is rebuilt when the callback or state changes, or when nothing is stored
                    // yet.
                    boolean inputsChanged = composerImpl.f(this.callback) | composerImpl.f(this.state);
                    Object remembered = composerImpl.P();
                    if (inputsChanged || remembered == j.a) {
                        remembered = new AlertsHistoryActionInvoker(this.callback, 6, this.state);
                        composerImpl.m0(remembered);
                    }
                    k8.a_2 onClick = (k8.a_2)remembered;
                    composerImpl.p(false);
                    androidx.compose.material3.d_2.h(onClick, null, false, null, null, ExcludedAppsComposables.backButtonContent, composer, 196608, 30);
                }
                return X7.h_2.a;
            }
        }
        androidx.compose.runtime.p_2 composerImpl;
        k_2 composer = (k_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)composer).E()) {
            composerImpl.V();
        } else {
            // The navigation slot gets a kind 0 instance with this instance's callback and state,
            // so the back button acts on the same inputs as the bar.
            androidx.compose.material3.h_2.b(ExcludedAppsComposables.titleBarContent, null, Q.g_2.d(-1219410218, new ExcludedAppsSheetContent(this.callback, this.state, 0), composer), null, 0.0f, null, null, composer, 390, 250);
        }
        return X7.h_2.a;
    }
}
