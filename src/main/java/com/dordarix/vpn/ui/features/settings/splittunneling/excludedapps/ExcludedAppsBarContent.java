package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps;

import app.ui.compose3.ComposeSupport;
import app.ids.StringIds2;

import androidx.compose.material3.X_2;
import androidx.compose.material3.l1;
import androidx.compose.material3.x_2;
import androidx.compose.material3.z_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

/**
 * Top bar pieces of the excluded apps screen: the title (kind 0) and the back icon (kind 1).
 */
public final class ExcludedAppsBarContent implements k8.e_2 {

    /**
     * Shared instance for the title; kind 0 selects the only switch case.
     */
    public static final ExcludedAppsBarContent titleBar = new ExcludedAppsBarContent(0);

    /**
     * Shared instance for the back icon. Any kind other than 0 draws the icon, not just 1.
     */
    public static final ExcludedAppsBarContent backButton = new ExcludedAppsBarContent(1);
    public final int kind;
    public ExcludedAppsBarContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                p_2 composerImpl;
                k_2 composer = (k_2)composerArg;
                int changed = ((Number)changedArg).intValue();
                // The title is drawn unless changed's low two bits are exactly 2 (e.g. 2 or 6) and
                // the composer check also holds.
                if ((changed & 3) == 2 && (composerImpl = (p_2)composer).E()) {
                    composerImpl.V();
                } else {
                    String title = e1.f_2.x(composer, StringIds2.exclude_apps_from_vpn);
                    l1.b(title, null, ((x_2)((p_2)composer).j(z_2.a)).o, 0L, null, p0.k_2.B, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
                }
                return X7.h_2.a;
            }
        }
        p_2 composerImpl;
        k_2 composer = (k_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        if ((changed & 3) == 2 && (composerImpl = (p_2)composer).E()) {
            composerImpl.V();
        } else {
            X_2.b(ComposeSupport.getArrowBackIcon(), e1.f_2.x(composer, StringIds2.back), null, 0L, composer, 0, 12);
        }
        return X7.h_2.a;
    }
}
