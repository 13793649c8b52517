/*
 * Captures every argument of ConnectionStateIcon so Compose can re-run that composable from this
 * object alone. invoke ignores the value passed in and forwards the stored arguments, with the
 * stored change flags refreshed by updateChangedFlags.
 */
package com.dordarix.vpn.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.dordarix.vpn.ui.model.ConnectionState;

public final class ConnectionIndicatorContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final ConnectionState state;
    public final Modifier modifier;
    public final float dotSize;
    public final float spacing;
    public final boolean animated;
    public final boolean enabled;
    /**
     * Change flags of the original call. Bit 0 is set before reuse, marking the re-run as forced.
     */
    public final int changed;

    public ConnectionIndicatorContent(
            androidx.compose.ui.graphics.vector.ImageVector icon,
            ConnectionState state,
            Modifier modifier,
            float dotSize,
            float spacing,
            boolean animated,
            boolean enabled,
            int changed) {
        this.icon = icon;
        this.state = state;
        this.modifier = modifier;
        this.dotSize = dotSize;
        this.spacing = spacing;
        this.animated = animated;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The Integer argument is only type-checked by the cast, which throws on null or another
        // type; its value is unused.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean animated = this.animated;
        boolean enabled = this.enabled;

        // Arguments go through in the order they were captured, so any change to
        // ConnectionStateIcon's parameters must be mirrored in the constructor and fields.
        ConnectionComponentsKt.ConnectionStateIcon(
                icon,
                state,
                modifier,
                dotSize,
                spacing,
                animated,
                enabled,
                composer,
                changed);
        return kotlin.Unit.INSTANCE;
    }
}
