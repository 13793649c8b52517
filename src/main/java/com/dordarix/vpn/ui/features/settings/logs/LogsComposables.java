/*
 * Wraps the three LogsActionIcons instances as untracked ComposableLambdaImpl constants, each with
 * its own fixed key, so callers can pass them as composable content.
 */
package com.dordarix.vpn.ui.features.settings.logs;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LogsComposables {

    public static final ComposableLambdaImpl copyIcon = new ComposableLambdaImpl(-639959414, false, LogsActionIcons.copyIcon);

    public static final ComposableLambdaImpl shareIcon = new ComposableLambdaImpl(388523265, false, LogsActionIcons.shareIcon);

    public static final ComposableLambdaImpl scrollToBottomIcon = new ComposableLambdaImpl(1206418626, false, LogsActionIcons.scrollToBottomIcon);
}
