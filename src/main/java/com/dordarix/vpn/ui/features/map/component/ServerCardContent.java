/*
 * Holds every argument of one ServerCard call and replays that call when invoked with a composer,
 * so the card can be composed again with the same inputs. Before the replay, both changed masks
 * are rebuilt through updateChangedFlags, and the first one gets its force bit. The incoming int
 * argument is only checked and never used.
 */
package com.dordarix.vpn.ui.features.map.component;

import java.util.List;

public final class ServerCardContent implements functions.ComposableFunction {

    public final androidx.compose.ui.Modifier modifier;
    public final vpn.data.MapMarker server;
    public final List servers;
    public final functions.ActionCallback onSelect;
    public final com.dordarix.vpn.ui.util.FractionAlignment colors;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final boolean enabled;
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final functions.ActionFunction onClick;
    /**
     * Packed changed flags from the original call; invoke sets bit 1 on this mask before
     * forwarding it.
     */
    public final int changed;
    /**
     * A second changed mask for the parameters that do not fit in the first; it is forwarded
     * without the force bit.
     */
    public final int changed1;
    /**
     * The default-argument mask is passed through unchanged, so parameters that took defaults the
     * first time take them again.
     */
    public final int flags;

    public ServerCardContent(androidx.compose.ui.Modifier modifier, vpn.data.MapMarker server, List servers,
            functions.ActionCallback onSelect, com.dordarix.vpn.ui.util.FractionAlignment colors,
            float horizontalPadding, float verticalPadding, boolean enabled, long color1, long color2, long color3,
            long color4, functions.ActionFunction onClick, int changed, int changed1, int flags) {
        this.modifier = modifier;
        this.server = server;
        this.servers = servers;
        this.onSelect = onSelect;
        this.colors = colors;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.enabled = enabled;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing in 1 marks the replayed call as forced, so it runs instead of skipping. Both
        // masks pass through updateChangedFlags before ServerCard sees them.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1);
        com.dordarix.vpn.ui.util.FractionAlignment colors = this.colors;
        functions.ActionFunction onClick = this.onClick;
        int flags = this.flags;
        ServerCardKt.ServerCard(modifier, server, servers, onSelect, colors, horizontalPadding, verticalPadding,
                enabled, color1, color2, color3, color4, onClick, composer, updatedChanged, updatedChanged1, flags);
        return kotlin.Unit.INSTANCE;
    }
}
