/*
 * Supplies three shared composable lambda objects for the split tunneling list's fixed texts.
 * invoke follows the compiled Compose shape, taking a composer and a changed mask. On each run it
 * resolves a string resource by kind, reads the secondary text colour from the theme local, and
 * draws through ComposeJvm.Text.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

import com.dordarix.vpn.ui.util.ComposeJvm;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import functions.ComposableFunction;
import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.typography.TypographyStyles;

/**
 * The fixed texts of the split tunneling list, chosen by kind: 0 the "choose apps" description,
 * 1 the split tunneling explanation, 2 the bypassed apps header. Each is one Text in the
 * secondary text colour.
 */
public final class SplitTunnelingListItems implements ComposableFunction {
    public static final SplitTunnelingListItems CHOOSE_APPS_DESCRIPTION = new SplitTunnelingListItems(0);
    public static final SplitTunnelingListItems CONTENT_DESCRIPTION = new SplitTunnelingListItems(1);
    public static final SplitTunnelingListItems BYPASSED_APPS_HEADER = new SplitTunnelingListItems(2);

    public final int kind;

    public SplitTunnelingListItems(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This is the standard Compose skip check: when the caller reports no changes and the
        // composer may skip, the previous output is kept instead of re-reading the string and
        // colour.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Any kind other than 0 or 1 falls to the header string, so kind 5 would also show the
            // bypassed apps header.
            int text = this.kind == 0 ? StringIds2.split_tunneling_choose_apps_description
                    : this.kind == 1 ? StringIds2.split_tunneling_content_description
                    : StringIds2.vpn_bypassed_apps_header;
            String value = StringResources_androidKt.stringResource(text, composer, 0);
            long color = ((ColorCollection) composer.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText;
            // Only kind 2 gets the 16 sp style; kinds 0 and 1 use 14 sp. The null modifier and
            // font weight leave the library defaults.
            ComposeJvm.Text(value, null, color, null, this.kind == 2 ? TypographyStyles.textStyle16Sp : TypographyStyles.textStyle14Sp, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
