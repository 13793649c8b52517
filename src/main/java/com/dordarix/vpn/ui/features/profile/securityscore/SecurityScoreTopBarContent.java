package com.dordarix.vpn.ui.features.profile.securityscore;

import androidx.compose.material3.X_2;
import androidx.compose.material3.l1;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import app.ids.StringIds2;

/**
 * One instance per top-bar slot. TITLE is id 0; every other id draws the back button.
 */
public final class SecurityScoreTopBarContent implements k8.e_2 {
    public static final SecurityScoreTopBarContent TITLE = new SecurityScoreTopBarContent(0);
    public static final SecurityScoreTopBarContent BACK_BUTTON = new SecurityScoreTopBarContent(1);
    public final int id;

    public SecurityScoreTopBarContent(int i) {
        this.id = i;
    }

    @Override
    public final Object d(Object composerObj, Object changed) {
        switch (this.id) {
            case 0: {
                k_2 composer = (k_2) composerObj;
                p_2 composerImpl;
                // Only the low two bits of changed are tested. When they equal 2 and the composer
                // check passes, the content call is skipped.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (p_2) composer).E()) {
                    composerImpl.V();
                } else {
                    // The title text is always the security_score string resource, read through
                    // the composer.
                    l1.b(e1.f_2.x(composer, StringIds2.security_score), null, 0L, 0L, null, p0.k_2.A, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                }
                return X7.h_2.a;
            }
            default: {
                k_2 composer = (k_2) composerObj;
                p_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (p_2) composer).E()) {
                    composerImpl.V();
                } else {
                    X_2.b(O2.a_2.B(), e1.f_2.x(composer, StringIds2.back), null, 0L, composer, 0, 12);
                }
                return X7.h_2.a;
            }
        }
    }
}
