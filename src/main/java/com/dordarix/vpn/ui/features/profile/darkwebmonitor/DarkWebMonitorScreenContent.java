/*
 * Composable wrapper that draws the dark web monitor fragment's Content when it is invoked.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ComposableFunction;
import kotlin.Unit;

public final class DarkWebMonitorScreenContent implements ComposableFunction {
    public final DarkWebMonitorFragment fragment;

    /**
     * The flags argument is not stored.
     */
    public DarkWebMonitorScreenContent(DarkWebMonitorFragment fragment, int flags) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $this$AppTheme = (Composer)composer;
        ((Integer)changed).intValue();

        // Passes fixed flags of 1 instead of the incoming value, which is only unboxed; the low
        // bit makes Content run instead of skipping.
        int $changed0 = RecomposeScopeImplKt.updateChangedFlags(1);

        this.fragment.Content($this$AppTheme, $changed0);
        return Unit.INSTANCE;
    }
}
