package com.dordarix.vpn.ui.features.settings.appearance;

import androidx.compose.runtime.internal.a_2;

public abstract class AppearanceComposableSingletons {
    /**
     * Wraps the stateless INSTANCE once, so every use shares one object.
     */
    public static final a_2 topBarContent = new a_2(1904846233, AppearanceTopBarContent.INSTANCE, false);
}
