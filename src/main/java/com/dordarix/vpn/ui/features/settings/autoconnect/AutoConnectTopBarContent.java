package com.dordarix.vpn.ui.features.settings.autoconnect;

import androidx.compose.material3.X_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.graphics.vector.f_2;

import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ColorLocals;

/**
 * Draws the back icon, labelled with StringIds2.back and tinted with textAndIconsSecondaryText
 * from localColors.
 */
public final class AutoConnectTopBarContent implements k8.e_2 {
    public static final AutoConnectTopBarContent INSTANCE = new AutoConnectTopBarContent();

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        p_2 composerImpl;
        // V() replaces drawing only when the low two bits of changedArg equal 2 (e.g. 6 & 3 == 2)
        // and E() holds; any other value draws the icon.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (p_2) composer).E()) {
            composerImpl.V();
        } else {
            f_2 icon = O2.a_2.B();
            String label = e1.f_2.x(composer, StringIds2.back);
            V0_2 localColors = ColorLocals.localColors;
            p_2 currentComposer = (p_2) composer;
            X_2.b(icon, label, null, ((ColorCollection) currentComposer.j(localColors)).textAndIconsSecondaryText, currentComposer, 0, 4);
        }
        return X7.h_2.a;
    }
}
