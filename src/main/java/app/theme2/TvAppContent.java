/*
 * A composable function object that stores one enabled flag. When invoked with a Composer, it
 * renders ComposeComponents.TvTheme with that flag and changed flags derived from the fixed value
 * 49, then returns Unit.
 */
package app.theme2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import app.ui.compose3.ComposeSupportNodes;

import pridanix.tv.ui.TvComposableSingletons;

import functions.ComposableFunction;

import ui.compose.ComposeComponents;

public final class TvAppContent implements ComposableFunction {
    public final boolean enabled;

    public TvAppContent(boolean enabled, int i) {
        androidx.compose.runtime.internal.ComposableLambdaImpl primaryContent = TvComposableSingletons.PRIMARY_CONTENT;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        // The flags come from the constant 49; the incoming changed argument is not used.
        int updatedFlags = ComposeSupportNodes.updateChangedFlags(49);
        androidx.compose.runtime.internal.ComposableLambdaImpl primaryContent = TvComposableSingletons.PRIMARY_CONTENT;
        ComposeComponents.TvTheme(this.enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
