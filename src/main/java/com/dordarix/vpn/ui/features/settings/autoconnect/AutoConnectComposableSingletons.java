package com.dordarix.vpn.ui.features.settings.autoconnect;

import androidx.compose.runtime.internal.a_2;

public abstract class AutoConnectComposableSingletons {
    /**
     * Wraps the stateless INSTANCE once, so every use shares one object.
     */
    public static final a_2 topBarContent = new a_2(-625528125, AutoConnectTopBarContent.INSTANCE, false);
}
