package com.dordarix.vpn.ui.features.settings.autoconnect.servers;

import androidx.compose.runtime.internal.a_2;

public abstract class ServersComposableSingletons {
    /**
     * Wraps the stateless INSTANCE once, so every use shares one object.
     */
    public static final a_2 topBarContent = new a_2(1089799532, ServersTopBarContent.INSTANCE, false);
}
