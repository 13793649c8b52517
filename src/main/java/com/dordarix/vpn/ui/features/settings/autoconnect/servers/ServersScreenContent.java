/*
 * Holds the arguments of one AutoConnectServersScreen call and replays them through UiHelpers
 * whenever it is invoked with a composer.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect.servers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import app.ui.util2.UiHelpers;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ServersScreenContent implements Function2<Object, Object, Object> {
    /**
     * Raw Map of per-server toggles; this class only stores and forwards it.
     */
    public final Map toggles;
    public final Function1 onToggle;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final String title;
    public final Modifier modifier;
    /**
     * Change bits of the captured call, adjusted in invoke before being passed on.
     */
    public final int changed;

    public ServersScreenContent(Map toggles, Function1 onToggle, Function0 onRetry, Function0 onBack, Function1 onSelect, String title, Modifier modifier, int changed) {
        this.toggles = toggles;
        this.onToggle = onToggle;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets bit 0 before normalising with updateChangedFlags, e.g. stored 0 becomes 1; the
        // incoming changedArg is ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String title = this.title;
        Modifier modifier = this.modifier;
        UiHelpers.AutoConnectServersScreen(this.toggles, this.onToggle, this.onRetry, this.onBack, this.onSelect, title, modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
