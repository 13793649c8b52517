/*
 * Keeps a single shared composable lambda wrapping AutoConnectTopBarContent.INSTANCE for use as
 * top-bar content.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AutoConnectComposableSingletons {
    public static final ComposableLambdaImpl topBarContent = new ComposableLambdaImpl(-625528125, false, AutoConnectTopBarContent.INSTANCE);
}
