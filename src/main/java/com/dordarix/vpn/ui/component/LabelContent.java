/*
 * Stores the arguments of CopyableInfoRow so Compose can invoke it again with only a Composer.
 * invoke refreshes the two change words and forwards every field in order, passing the icon
 * ComposableLambda as a plain Function2.
 */
package com.dordarix.vpn.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class LabelContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final String text;
    public final int style;
    /**
     * Kept as a ComposableLambda. Because ComposableLambda extends Function2, the cast in invoke
     * holds.
     */
    public final androidx.compose.runtime.internal.ComposableLambda icon;
    public final long color;
    public final long background;
    public final long border;
    public final String tag;
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * First change word; bit 0 is ORed in before updateChangedFlags, so the re-run counts as
     * forced.
     */
    public final int changed;
    /**
     * Second change word, refreshed by updateChangedFlags without bit 0.
     */
    public final int changed1;
    public final int flags;

    public LabelContent(Modifier modifier, String text, int style, androidx.compose.runtime.internal.ComposableLambda icon, long color, long background, long border, String tag, boolean bold, boolean italic, boolean underline, kotlin.jvm.functions.Function0 onClick, int changed, int changed1, int flags) {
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
    public final Object invoke(Object composerObj, Object changedObj) {
        // The following Integer cast only checks the argument's type and throws on null; its value
        // is discarded.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        int flagsValue = this.flags;

        // Three long colours and three booleans sit side by side, so a reorder still compiles.
        // Keep this call, the constructor and CopyableInfoRow in step.
        ConnectionComponentsKt.CopyableInfoRow(
                modifier,
                text,
                style,
                (kotlin.jvm.functions.Function2) icon,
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
        return kotlin.Unit.INSTANCE;
    }
}
