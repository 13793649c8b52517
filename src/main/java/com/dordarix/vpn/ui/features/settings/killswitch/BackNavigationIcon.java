package com.dordarix.vpn.ui.features.settings.killswitch;

import app.ids.StringIds2;
import app.theme.ColorCollection;
import theme.ThemeLocals;
import app.ui.compose3.ComposeSupport;
import app.util2.UiHelpers;

import core.UnitValue;

import androidx.compose.material3.X_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.graphics.vector.f_2;

import functions.ComposableFunction;

/**
 * Singleton: every use shares INSTANCE, and it keeps no state between calls.
 */
public final class BackNavigationIcon implements ComposableFunction {
    public static final BackNavigationIcon INSTANCE = new BackNavigationIcon();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        k_2 composer = (k_2) composerObject;
        // The icon is drawn unless the low two bits of changed equal 2 and E() returns true; in
        // that case only V() runs.
        if ((((Number) changed).intValue() & 3) != 2 || !((p_2) composer).E()) {
            f_2 icon = ComposeSupport.getArrowBackIcon();
            String contentDescription = UiHelpers.getStringCompose(composer, StringIds2.back);
            // The tint comes from the theme's color collection, so the arrow follows the current
            // palette's secondary text color.
            X_2.b(icon, contentDescription, null, ((ColorCollection) ((p_2) composer).j(ThemeLocals.localColors)).textAndIconsSecondaryText, (p_2) composer, 0, 4);
        } else {
            ((p_2) composer).V();
        }
        return UnitValue.INSTANCE;
    }
}
