/*
 * Captures every argument of a MapComponentsKt.ConnectionCard call, including its two changed-flag
 * words and its defaults mask, so invoking it with a Composer repeats that same call. The only
 * value it computes is the adjusted first flag word, and the result is always Unit.
 */
package com.dordarix.vpn.ui.features.map.component;

import com.dordarix.vpn.ui.model.ConnectionState;

public final class MapStateLambda implements functions.ComposableFunction {

    public final ConnectionState connectionState;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String serverName;
    public final Integer flagRes;
    public final Integer iconRes;
    public final boolean highlighted;
    public final boolean compact;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final Integer badgeRes;
    public final String subtitle;
    public final boolean showBadge;
    public final boolean loading;
    /**
     * First changed-flag word; invoke ORs in the lowest bit before passing it through
     * updateChangedFlags, so a stored 6 becomes 7.
     */
    public final int changed;
    /**
     * Second changed-flag word, passed through updateChangedFlags without that extra bit.
     */
    public final int changed1;
    /**
     * Defaults mask, forwarded to ConnectionCard unchanged.
     */
    public final int defaults;

    public MapStateLambda(ConnectionState connectionState, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, String serverName, Integer flagRes, Integer iconRes, boolean highlighted, boolean compact, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss, Integer badgeRes, String subtitle, boolean showBadge, boolean loading, int changed, int changed1, int defaults) {
        this.connectionState = connectionState;
        this.onClick = onClick;
        this.modifier = modifier;
        this.serverName = serverName;
        this.flagRes = flagRes;
        this.iconRes = iconRes;
        this.highlighted = highlighted;
        this.compact = compact;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.badgeRes = badgeRes;
        this.subtitle = subtitle;
        this.showBadge = showBadge;
        this.loading = loading;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments follow the constructor order, and the composer and the three int words come
        // last.
        MapComponentsKt.ConnectionCard(this.connectionState, this.onClick, this.modifier, this.serverName, this.flagRes, this.iconRes, this.highlighted, this.compact, this.onSelect, this.onDismiss, this.badgeRes, this.subtitle, this.showBadge, this.loading, composer, i, i2, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
