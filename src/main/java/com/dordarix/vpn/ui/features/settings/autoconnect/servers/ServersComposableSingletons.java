/*
 * Keeps a single shared composable lambda wrapping ServersTopBarContent.INSTANCE for use as
 * top-bar content.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect.servers;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ServersComposableSingletons {
    public static final ComposableLambdaImpl topBarContent = new ComposableLambdaImpl(1089799532, false, ServersTopBarContent.INSTANCE);
}
