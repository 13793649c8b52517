/*
 * Holds every argument of SettingsListItem so Compose can call it again later with a fresh
 * Composer. invoke discards its own Integer argument, recomputes both change words from the stored
 * ones and passes all values through unchanged.
 */
package com.dordarix.vpn.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class IconListItem implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Modifier modifier;
    /**
     * A boxed Integer, so null can be stored here and is forwarded as is.
     */
    public final java.lang.Integer badge;
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final IconType iconType;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onLongClick;
    /**
     * First change word. invoke ORs in bit 0 before updateChangedFlags, marking the re-run as
     * forced.
     */
    public final int changed;
    /**
     * Second change word, for the later parameters. It goes through updateChangedFlags without bit
     * 0 being set.
     */
    public final int changed1;
    /**
     * Forwarded unchanged as the last argument of SettingsListItem.
     */
    public final int flags;

    public IconListItem(Modifier modifier, java.lang.Integer badge, long containerColor, long contentColor, boolean enabled, boolean checked, boolean selected, String title, String subtitle, String caption, IconType iconType, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onLongClick, int changed, int changed1, int flags) {
        this.modifier = modifier;
        this.badge = badge;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.checked = checked;
        this.selected = selected;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.iconType = iconType;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The Integer cast throws on null or a non-Integer; otherwise the value is ignored.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        kotlin.jvm.functions.Function1 onLongClick = this.onLongClick;
        int flagsValue = flags;

        // Argument order must follow SettingsListItem's parameter list exactly. Neighbours share
        // types (two longs, three booleans, three Strings), so a swap would still compile.
        ConnectionComponentsKt.SettingsListItem(
                modifier,
                badge,
                containerColor,
                contentColor,
                enabled,
                checked,
                selected,
                title,
                subtitle,
                caption,
                iconType,
                onClick,
                onLongClick,
                composer,
                changed,
                changed1,
                flagsValue);
        return kotlin.Unit.INSTANCE;
    }
}
