package com.dordarix.vpn.ui.features.settings.logs;

import androidx.compose.runtime.internal.a_2;

public abstract class LogsComposables {

    /**
     * Each icon variant sits in a wrapper with its own fixed integer key; no key is reused.
     */
    public static final a_2 copyIcon = new a_2(-639959414, LogsActionIcons.copyIcon, false);

    public static final a_2 shareIcon = new a_2(388523265, LogsActionIcons.shareIcon, false);

    public static final a_2 scrollToBottomIcon = new a_2(1206418626, LogsActionIcons.scrollToBottomIcon, false);
}
