package com.dordarix.vpn.ui.features.profile.reportproblem;

import core.UnitValue;

import androidx.compose.material3.X_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import app.ui.compose3.ComposeSupport;
import app.ids.StringIds2;
import app.util2.UiHelpers;
import app.theme.ColorCollection;
import theme.ThemeLocals;

/**
 * Stateless singleton that draws the back arrow with the localized "back" description, tinted with
 * iconColor from ThemeLocals.LocalColors.
 */
public final class ReportProblemBackButtonLambda implements functions.ComposableFunction {

    public static final ReportProblemBackButtonLambda INSTANCE =
            new ReportProblemBackButtonLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.k_2 composerScope = (k_2) composer;
        p_2 composerImpl;
        // Skip when the composer reports nothing changed
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (p_2) composerScope).E()) {
            composerImpl.V();
        } else {
            // Unlike the verify-email back button, this call passes an explicit tint and uses 4
            // rather than 12 as its last argument.
            X_2.b(
                    ComposeSupport.getArrowBackIcon(),
                    UiHelpers.stringResource(composerScope, StringIds2.back),
                    null,
                    ((ColorCollection) ((p_2) composerScope).j(ThemeLocals.LocalColors)).iconColor,
                    composerScope,
                    0,
                    4
            );
        }
        return UnitValue.INSTANCE;
    }
}
