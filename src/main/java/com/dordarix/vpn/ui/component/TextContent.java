package com.dordarix.vpn.ui.component;

import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

/**
 * Holds every TextChip argument so that d can repeat the call on the composer it receives.
 */
public final class TextContent implements k8.e_2 {
    public final String text;
    public final k8.a_2 onClick;
    public final long color;
    public final long background;
    public final long tint;
    public final p0.k_2 textStyle;
    public final long padding;
    public final o_2 modifier;
    public final int changed;
    public final int flags;

    public TextContent(
            String text,
            k8.a_2 onClick,
            long color,
            long background,
            long tint,
            p0.k_2 textStyle,
            long padding,
            o_2 modifier,
            int changed,
            int flags) {
        this.text = text;
        this.onClick = onClick;
        this.color = color;
        this.background = background;
        this.tint = tint;
        this.textStyle = textStyle;
        this.padding = padding;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object d(Object composerObj, Object changedObj) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
        ((Integer) changedObj).getClass();
        // The stored flags get their low bit forced on, for example 6 becomes 7, and the incoming
        // value is only checked for null.
        int changed = q_2.M(this.changed | 1);
        o_2 modifier = this.modifier;
        int flagsValue = flags;

        // color, background, tint and padding are all longs, so swapping any two still compiles.
        // Keep this order matched to TextChip.
        ConnectionComponentsKt.TextChip(
                text,
                onClick,
                color,
                background,
                tint,
                textStyle,
                padding,
                modifier,
                composer,
                changed,
                flagsValue);
        return X7.h_2.a;
    }
}
