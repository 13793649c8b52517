/*
 * Draws either the top bar's title text or its back-arrow icon, picked by kind. The two shared
 * instances, TITLE and BACK_ICON, are the ones SplitTunnelingComposables wraps. Both branches take
 * the textAndIconsSecondaryText color from ThemeLocals.LocalColors, and they skip drawing only
 * when Compose reports no change while the composer is skipping.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

import com.dordarix.vpn.ui.util.ComposeJvm;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import functions.ComposableFunction;
import com.dordarix.vpn.ui.features.settings.SettingsComposeCalls;
import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.typography.TypographyStyles;

public final class TopBarContent implements ComposableFunction {
    public static final TopBarContent TITLE = new TopBarContent(0);
    public static final TopBarContent BACK_ICON = new TopBarContent(1);

    /**
     * 0 selects the title; any other value draws the back icon.
     */
    public final int kind;

    public TopBarContent(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The low two bits equal 2 when the caller saw no change. Only then, and only
                // while the composer is skipping, is drawing skipped, so changedArg 0 always
                // draws.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Resolved through stringResource each time this branch runs.
                    String title = StringResources_androidKt.stringResource(StringIds2.split_tunneling, composer, 0);
                    Composer composerImpl = composer;
                    ComposeJvm.Text(title, null, ((ColorCollection) composerImpl.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText, null, TypographyStyles.textStyle22Sp, composerImpl, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // An auto-mirrored arrow, so the layout direction decides which way it points.
                    ImageVector icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                    // This string becomes the icon's content description, passed as the second
                    // argument.
                    String description = StringResources_androidKt.stringResource(StringIds2.back, composer, 0);
                    Composer composerImpl = composer;
                    SettingsComposeCalls.icon(icon, description, null, ((ColorCollection) composerImpl.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText, composerImpl, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
