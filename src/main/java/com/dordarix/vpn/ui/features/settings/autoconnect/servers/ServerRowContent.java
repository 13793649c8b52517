/*
 * Holds the arguments of one server-row call and replays them through ColorResolver.serverRow
 * whenever it is invoked with a composer.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect.servers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.concurrent.ColorResolver;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ServerRowContent implements Function2<Object, Object, Object> {
    public final String serverName;
    /**
     * Boxed Integers are forwarded without unboxing, so null values reach serverRow as given.
     */
    public final Integer pingMs;
    public final Integer loadPercent;
    public final Function1 onClick;
    public final Modifier modifier;
    public final Integer flagResId;
    public final String countryCode;
    public final boolean isSelected;
    /**
     * Change bits from the captured call; changedFlags is passed on untouched while changed is
     * adjusted in invoke.
     */
    public final int changed;
    public final int changedFlags;

    public ServerRowContent(String serverName, Integer pingMs, Integer loadPercent, Function1 onClick, Modifier modifier, Integer flagResId, String countryCode, boolean isSelected, int changed, int changedFlags) {
        this.serverName = serverName;
        this.pingMs = pingMs;
        this.loadPercent = loadPercent;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flagResId = flagResId;
        this.countryCode = countryCode;
        this.isSelected = isSelected;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets bit 0 before normalising with updateChangedFlags, e.g. stored 4 becomes 5; the
        // incoming changedArg is ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ColorResolver.serverRow(this.serverName, this.pingMs, this.loadPercent, this.onClick, this.modifier, this.flagResId, this.countryCode, this.isSelected, composer, updatedChanged, this.changedFlags);
        return Unit.INSTANCE;
    }
}
