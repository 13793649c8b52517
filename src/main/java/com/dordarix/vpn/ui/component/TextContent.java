/*
 * Keeps the arguments of ConnectionComponentsKt.TextChip so Compose can re-run the chip from this
 * object. invoke drops its Integer argument after a type check, sets bit 0 of the stored change
 * word, runs it through updateChangedFlags and forwards every value.
 */
package com.dordarix.vpn.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TextContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final long color;
    public final long background;
    public final long tint;
    /**
     * Holds a FontWeight and is forwarded unchanged to TextChip's matching parameter.
     */
    public final androidx.compose.ui.text.font.FontWeight textStyle;
    public final long padding;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public TextContent(
            String text,
            kotlin.jvm.functions.Function0 onClick,
            long color,
            long background,
            long tint,
            androidx.compose.ui.text.font.FontWeight textStyle,
            long padding,
            Modifier modifier,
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
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        int flagsValue = flags;

        // color, background, tint and padding are all long, so their order here must match
        // TextChip's parameters exactly.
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
        return kotlin.Unit.INSTANCE;
    }
}
