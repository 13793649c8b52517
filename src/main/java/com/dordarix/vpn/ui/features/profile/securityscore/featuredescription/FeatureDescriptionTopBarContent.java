package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

import androidx.compose.material3.X_2;
import androidx.compose.material3.l1;
import androidx.compose.material3.x_2;
import androidx.compose.material3.z_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import app.ids.StringIds2;

/**
 * Slot content for the feature description top bar. Id 0 draws the title, and every other id draws
 * the back button.
 */
public final class FeatureDescriptionTopBarContent implements k8.e_2 {
    public static final FeatureDescriptionTopBarContent TITLE = new FeatureDescriptionTopBarContent(0);
    public static final FeatureDescriptionTopBarContent BACK_BUTTON = new FeatureDescriptionTopBarContent(1);
    public final int id;

    public FeatureDescriptionTopBarContent(int i) {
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
                    // The title is always the auto_connect string, with every other argument left
                    // at its passed default.
                    l1.b(e1.f_2.x(composer, StringIds2.auto_connect), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return X7.h_2.a;
            }
            default: {
                k_2 composer = (k_2) composerObj;
                p_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (p_2) composer).E()) {
                    composerImpl.V();
                } else {
                    // Where the security score bar passes 0L, this call passes a value read from
                    // z_2.a through the composer.
                    X_2.b(O2.a_2.B(), e1.f_2.x(composer, StringIds2.back), null, ((x_2) ((p_2) composer).j(z_2.a)).o, composer, 0, 4);
                }
                return X7.h_2.a;
            }
        }
    }
}
