package app.theme2;

import app.core.UnitValue;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;

import pridanix.tv.ui.TvComposableSingletons;

import app.functions.ComposableFunction;

import ui.compose.ComposeComponents;

/**
 * Renders TvTheme with the enabled flag captured when this object was built.
 */
public final class TvAppContent implements ComposableFunction {
    public final boolean enabled;

    public TvAppContent(boolean enabled, int i) {
        androidx.compose.runtime.internal.a_2 primaryContent = TvComposableSingletons.PRIMARY_CONTENT;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        k_2 composer = (k_2) composerArg;
        int updatedFlags = q_2.M(49);
        androidx.compose.runtime.internal.a_2 primaryContent = TvComposableSingletons.PRIMARY_CONTENT;
        // The flag comes from construction, so a changed value needs a new instance.
        ComposeComponents.TvTheme(this.enabled, composer, updatedFlags);
        // Returns the shared unit instance because the call produces no value.
        return UnitValue.INSTANCE;
    }
}
