/*
 * Draws the back arrow from the auto-mirrored filled icon set, labeled with the localized back
 * string and tinted with the theme's secondary text-and-icon color. When the low two bits of the
 * changed value equal 2 and the composer may skip, it keeps the previous output through
 * skipToGroupEnd.
 */
package com.dordarix.vpn.ui.features.settings.killswitch;

import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import com.dordarix.vpn.ui.features.settings.SettingsComposeCalls;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import functions.ComposableFunction;

public final class BackNavigationIcon implements ComposableFunction {
    /**
     * Single stateless instance, which KillSwitchComposables wraps.
     */
    public static final BackNavigationIcon INSTANCE = new BackNavigationIcon();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Example: changed 6 gives 6 & 3 = 2, so it skips only if getSkipping is also true, while
        // changed 0 always draws.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            ImageVector icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            String contentDescription = StringResources_androidKt.stringResource(StringIds2.back, composer, 0);
            SettingsComposeCalls.icon(icon, contentDescription, null, ((ColorCollection) composer.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
