package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import androidx.compose.runtime.Composer;
import functions.ComposableFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The top-bar slot of the dark web screens' Scaffolds: kind 5 is the verify-email screen's bar
 * (app.util4.AppUtils.VerifyEmailScreen, which names this class DarkWebTopBar); kind 1
 * (AppHelpers.DarkWebMonitorScreen) and every other kind draw the dark web monitor screen's bar.
 */
public final class DarkWebMonitorTopBar implements ComposableFunction {
    public final Function1<Object, ?> userEvent;
    public final int kind;

    public DarkWebMonitorTopBar(Function1<Object, ?> userEvent, int kind) {
        this.userEvent = userEvent;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Skipped when the low two bits of changed are 2 and the composer may skip.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.kind == 5) {
            DarkWebMonitorTopAppBarKt.VerifyEmailTopAppBar(this.userEvent, null, composer, 0, 2);
        } else {
            DarkWebMonitorTopAppBarKt.DarkWebMonitorTopAppBar(this.userEvent, null, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
