package com.dordarix.vpn.ui.component;

import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

/**
 * Holds every CopyableInfoRow argument so that d can repeat the call on the composer it receives.
 */
public final class LabelContent implements k8.e_2 {
    public final o_2 modifier;
    public final String text;
    public final int style;
    public final androidx.compose.runtime.internal.a_2 icon;
    public final long color;
    public final long background;
    public final long border;
    public final String tag;
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final k8.a_2 onClick;
    public final int changed;
    public final int changed1;
    public final int flags;

    public LabelContent(o_2 modifier, String text, int style, androidx.compose.runtime.internal.a_2 icon, long color, long background, long border, String tag, boolean bold, boolean italic, boolean underline, k8.a_2 onClick, int changed, int changed1, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.icon = icon;
        this.color = color;
        this.background = background;
        this.border = border;
        this.tag = tag;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object d(Object composerObj, Object changedObj) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first flags word gets its low bit forced on; for example, 0 becomes 1. changed1
        // goes in without that bit added.
        int changed = q_2.M(this.changed | 1);
        int changed1 = q_2.M(this.changed1);
        k8.a_2 onClick = this.onClick;
        int flagsValue = this.flags;

        // color, background and border are adjacent longs, text and tag are Strings, and three
        // booleans follow. A swap still compiles, so keep this order matched to CopyableInfoRow.
        ConnectionComponentsKt.CopyableInfoRow(
                modifier,
                text,
                style,
                icon,
                color,
                background,
                border,
                tag,
                bold,
                italic,
                underline,
                onClick,
                composer,
                changed,
                changed1,
                flagsValue);
        return X7.h_2.a;
    }
}
