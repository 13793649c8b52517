package com.dordarix.vpn.ui.features.settings.autoconnect.servers;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

import app.concurrent.ColorResolver;

/**
 * Calls serverRow again with the captured arguments. Every field is stored as given, and the boxed
 * Integers may carry null through.
 */
public final class ServerRowContent implements k8.e_2 {
    public final String serverName;
    public final Integer pingMs;
    public final Integer loadPercent;
    public final k8.c_2 onClick;
    public final o_2 modifier;
    public final Integer flagResId;
    public final String countryCode;
    public final boolean isSelected;
    public final int changed;
    public final int changedFlags;

    public ServerRowContent(String serverName, Integer pingMs, Integer loadPercent, k8.c_2 onClick, o_2 modifier, Integer flagResId, String countryCode, boolean isSelected, int changed, int changedFlags) {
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
    public final Object d(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        // Bit 0 is forced on before q_2.M, so changed 4 becomes 5; changedFlags is passed on
        // unmodified.
        int updatedChanged = q_2.M(this.changed | 1);
        ColorResolver.serverRow(this.serverName, this.pingMs, this.loadPercent, this.onClick, this.modifier, this.flagResId, this.countryCode, this.isSelected, composer, updatedChanged, this.changedFlags);
        return X7.h_2.a;
    }
}
