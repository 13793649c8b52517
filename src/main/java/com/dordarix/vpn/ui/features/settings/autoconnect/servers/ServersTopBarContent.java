/*
 * Composable lambda that draws the back-arrow icon for the servers settings top bar, with the
 * localized back string as its label and the theme's secondary text-and-icon color as its tint.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect.servers;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import com.dordarix.vpn.ui.features.settings.SettingsComposeCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServersTopBarContent implements Function2<Object, Object, Object> {
    public static final ServersTopBarContent INSTANCE = new ServersTopBarContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // Compose may skip the body only when the low two bits of changedArg equal 2 and the
        // composer is skipping; e.g. 6 (6 & 3 = 2) can skip, 5 cannot.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ImageVector icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            String label = StringResources_androidKt.stringResource(StringIds2.back, composer, 0);
            ProvidableCompositionLocal localColors = ThemeLocals.LocalColors;
            Composer currentComposer = composer;
            // Colors come from the LocalColors composition local; the third argument is passed as
            // null.
            SettingsComposeCalls.icon(icon, label, null, ((ColorCollection) currentComposer.consume(localColors)).textAndIconsSecondaryText, currentComposer, 0);
        }
        return Unit.INSTANCE;
    }
}
