package com.dordarix.vpn.ui.component;

import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

import app.text.style.Q_2;

/**
 * Holds every ActionButton argument so that d can repeat the call on the composer it receives.
 */
public final class ItemContent implements k8.e_2 {
    public final String label;
    public final k8.a_2 onClick;
    public final o_2 modifier;
    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final boolean expanded;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long iconColor;
    public final long trailingColor;
    public final Q_2 textStyle;
    public final float elevation;
    public final int changed;
    public final int changed1;
    public final int flags;

    public ItemContent(
            String label,
            k8.a_2 onClick,
            o_2 modifier,
            boolean enabled,
            boolean checked,
            boolean selected,
            boolean expanded,
            long containerColor,
            long contentColor,
            long borderColor,
            long iconColor,
            long trailingColor,
            Q_2 textStyle,
            float elevation,
            int changed,
            int changed1,
            int flags) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.selected = selected;
        this.expanded = expanded;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.iconColor = iconColor;
        this.trailingColor = trailingColor;
        this.textStyle = textStyle;
        this.elevation = elevation;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object d(Object composerObj, Object changedObj) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first flags word gets its low bit forced on; for example, 4 becomes 5. changed1
        // goes in without that bit added.
        int changed = q_2.M(this.changed | 1);
        int changed1 = q_2.M(this.changed1);
        float elevation = this.elevation;
        int flagsValue = this.flags;

        // Five color longs sit side by side, as do four booleans, so the compiler cannot catch a
        // swap. Keep this order matched to ActionButton.
        ConnectionComponentsKt.ActionButton(
                label,
                onClick,
                modifier,
                enabled,
                checked,
                selected,
                expanded,
                containerColor,
                contentColor,
                borderColor,
                iconColor,
                trailingColor,
                textStyle,
                elevation,
                composer,
                changed,
                changed1,
                flagsValue);
        return X7.h_2.a;
    }
}
