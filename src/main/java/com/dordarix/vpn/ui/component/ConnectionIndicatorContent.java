package com.dordarix.vpn.ui.component;

import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

import com.dordarix.vpn.ui.model.ConnectionState;

/**
 * Holds every ConnectionStateIcon argument so that d can repeat the call on whatever composer it
 * receives.
 */
public final class ConnectionIndicatorContent implements k8.e_2 {
    public final androidx.compose.ui.graphics.vector.f_2 icon;
    public final ConnectionState state;
    public final o_2 modifier;
    public final float dotSize;
    public final float spacing;
    public final boolean animated;
    public final boolean enabled;
    public final int changed;

    public ConnectionIndicatorContent(
            androidx.compose.ui.graphics.vector.f_2 icon,
            ConnectionState state,
            o_2 modifier,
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
    public final Object d(Object composerObj, Object changedObj) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
        ((Integer) changedObj).getClass();
        // Only the low bit is forced on over the stored flags; for example, 2 becomes 3. The
        // incoming changed value is only checked for null.
        int changed = q_2.M(this.changed | 1);
        boolean animated = this.animated;
        boolean enabled = this.enabled;

        // dotSize and spacing are both floats, and animated and enabled are both booleans, so a
        // swap still compiles. Keep this order matched to ConnectionStateIcon.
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
        return X7.h_2.a;
    }
}
