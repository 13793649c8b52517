/*
 * Captures all arguments of ConnectionComponentsKt.ActionButton so the button can be recomposed
 * later from this object alone. invoke uses its Integer argument only for a type check, refreshes
 * both change words and forwards every stored value in constructor order.
 */
package com.dordarix.vpn.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

public final class ItemContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final boolean expanded;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long iconColor;
    public final long trailingColor;
    public final TextStyle textStyle;
    public final float elevation;
    /**
     * Change flags for the first parameters; invoke sets bit 0 before updateChangedFlags, which
     * forces the re-run.
     */
    public final int changed;
    /**
     * Change flags for the remaining parameters, refreshed without adding bit 0.
     */
    public final int changed1;
    /**
     * Passed unchanged as ActionButton's final int.
     */
    public final int flags;

    public ItemContent(
            String label,
            kotlin.jvm.functions.Function0 onClick,
            Modifier modifier,
            boolean enabled,
            boolean checked,
            boolean selected,
            boolean expanded,
            long containerColor,
            long contentColor,
            long borderColor,
            long iconColor,
            long trailingColor,
            TextStyle textStyle,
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
    public final Object invoke(Object composerObj, Object changedObj) {
        // The Integer cast on the next line throws on null or another type; the value itself is
        // not used.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        float elevation = this.elevation;
        int flagsValue = this.flags;

        // Same-typed neighbours (four booleans, five long colours) let an ordering mistake compile
        // silently. Keep this call aligned with both the constructor and ActionButton's
        // parameters.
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
        return kotlin.Unit.INSTANCE;
    }
}
