/*
 * Draws the report-problem screen's back-arrow icon through one shared instance. The icon is
 * labelled with the back string and tinted with the secondary text-and-icon color from the theme's
 * LocalColors.
 */
package com.dordarix.vpn.ui.features.profile.reportproblem;

import kotlin.Unit;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.ids.StringIds2;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;

public final class ReportProblemBackButtonLambda implements functions.ComposableFunction {

    /**
     * The class holds no state, so this single instance serves every use.
     */
    public static final ReportProblemBackButtonLambda INSTANCE =
            new ReportProblemBackButtonLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The lowest two bits of changed decide skipping: changed = 2 with a skipping composer
        // skips, while 0, 1 or 3 draw the icon.
        androidx.compose.runtime.Composer composerScope = (Composer) composer;
        Composer composerImpl;
        // Skip when the composer reports nothing changed
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composerScope).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The tint is consumed from LocalColors on each drawn pass, so a theme change reaching
            // this composition redraws the icon in the new color.
            ComposeJvm.Icon(
                    ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE),
                    StringResources_androidKt.stringResource(StringIds2.back, composerScope, 0),
                    null,
                    ((ColorCollection) ((Composer) composerScope).consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText,
                    composerScope,
                    0,
                    4
            );
        }
        return Unit.INSTANCE;
    }
}
