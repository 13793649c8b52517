/*
 * Exposes BackNavigationIcon's singleton as an untracked ComposableLambdaImpl with a fixed key.
 */
package com.dordarix.vpn.ui.features.settings.killswitch;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class KillSwitchComposables {
    public static final ComposableLambdaImpl backIcon = new ComposableLambdaImpl(28504248, false, BackNavigationIcon.INSTANCE);
}
