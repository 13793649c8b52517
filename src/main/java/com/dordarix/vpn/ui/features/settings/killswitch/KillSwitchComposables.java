package com.dordarix.vpn.ui.features.settings.killswitch;

import androidx.compose.runtime.internal.a_2;

public abstract class KillSwitchComposables {
    /**
     * The single shared wrapper always holds BackNavigationIcon.INSTANCE under one fixed integer
     * key.
     */
    public static final a_2 backIcon = new a_2(28504248, BackNavigationIcon.INSTANCE, false);
}
