/*
 * Keeps a single shared composable lambda wrapping AppearanceTopBarContent.INSTANCE for use as
 * top-bar content.
 */
package com.dordarix.vpn.ui.features.settings.appearance;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AppearanceComposableSingletons {
    public static final ComposableLambdaImpl topBarContent = new ComposableLambdaImpl(1904846233, false, AppearanceTopBarContent.INSTANCE);
}
