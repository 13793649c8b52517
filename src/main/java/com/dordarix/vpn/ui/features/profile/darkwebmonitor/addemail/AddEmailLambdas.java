package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail;

import androidx.compose.material3.X_2;
import androidx.compose.material3.l1;
import androidx.compose.runtime.p_2;

import app.ids.StringIds2;

/**
 * Stateless bodies shared through the three INSTANCE fields. The index selects which body runs,
 * and no value is captured.
 */
public final class AddEmailLambdas implements k8.e_2 {
    public static final AddEmailLambdas INSTANCE;
    public static final AddEmailLambdas INSTANCE$1;
    public static final AddEmailLambdas INSTANCE$2;
    public final int index;

    static {
        INSTANCE = new AddEmailLambdas(0);
        INSTANCE$1 = new AddEmailLambdas(1);
        INSTANCE$2 = new AddEmailLambdas(2);
    }

    public AddEmailLambdas(int index) {
        this.index = index;
    }

    @Override
    public final Object d(final Object arg, final Object changed) {
        switch (this.index) {
            // Index 2, and any unlisted index, shows the back icon with a localized content
            // description.
            default: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((p_2)composer).E()) {
                    ((p_2)composer).V();
                }
                else {
                    X_2.b(O2.a_2.B(), e1.f_2.x(composer, StringIds2.back), null, 0L, composer, 0, 12);
                }
                return X7.h_2.a;
            }
            // Index 1 draws nothing. It only honours the skip check, so it can stand in for an
            // empty slot.
            case 1: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((p_2)composer).E()) {
                    ((p_2)composer).V();
                }
                return X7.h_2.a;
            }
            case 0: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((p_2)composer).E()) {
                    ((p_2)composer).V();
                }
                else {
                    // Label shown for the email input.
                    l1.b(e1.f_2.x(composer, StringIds2.enter_email_address), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return X7.h_2.a;
            }
        }
    }
}
