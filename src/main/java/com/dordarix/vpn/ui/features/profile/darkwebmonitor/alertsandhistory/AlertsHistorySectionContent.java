/*
 * Restarts one of three composables that take only a modifier, chosen by screenIndex: a spacer on
 * this screen, a success animation, or the app version line. The incoming flags are unboxed but
 * their value is not used; each branch builds its own changed flags instead.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.pause.SettingsComposablesKt;
import app.util2.UiHelpers;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Restart lambda for composables that take only a modifier; {@link #screenIndex} selects which one.
 */
public final class AlertsHistorySectionContent implements kotlin.jvm.functions.Function2 {

    public final int screenIndex;
    public final Modifier modifier;

    // unusedFlags is passed by callers but not kept
    public AlertsHistorySectionContent(Modifier modifier, int unusedFlags, int screenIndex) {
        this.modifier = modifier;
        this.screenIndex = screenIndex;
    }

    @Override
    public Object invoke(Object composerObj, Object flags) {
        int screenIndex = this.screenIndex;
        Composer composer = (Composer) composerObj;
        ((Integer) flags).intValue();
        switch (screenIndex) {
            case 0: {
                // Only the lowest bit is set before remapping, which rules out skipping in the
                // (flags & 3) == 2 test. The trailing 0 means the modifier is passed as given
                // rather than defaulted.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AlertsAndHistoryScreenKt.AlertsSpacer(modifier, composer, changed, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsComposablesKt.SuccessAnimation(modifier, composer, changed, 0);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // This callee takes no default-flags argument, so only the modifier and the
                // changed flags are passed.
                UiHelpers.showAppVersion(modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
