/*
 * Re-enters AlertsAndHistoryScreen with the same state, booleans, callback, modifier and flags it
 * was first given, so Compose can restart that screen's scope on its own. The fields hold those
 * arguments unchanged for the lambda's lifetime.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that calls AlertsAndHistoryScreen again with the captured arguments.
 */
public final class AlertsHistoryContentWrapper implements kotlin.jvm.functions.Function2 {

    public final AlertsAndHistoryState state;
    public final boolean enabled;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public AlertsHistoryContentWrapper(
            AlertsAndHistoryState state,
            boolean enabled,
            boolean expanded,
            kotlin.jvm.functions.Function1 onClick,
            Modifier modifier,
            int changedFlags,
            int defaultFlags) {
        this.state = state;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object flags) {
        ((Integer) flags).intValue();
        // The lowest bit is set on the stored flags before remapping. In the (flags & 3) == 2 skip
        // test used by these composables, an odd value never passes, so the restarted call runs
        // its body instead of skipping.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AlertsAndHistoryScreenKt.AlertsAndHistoryScreen(
                state, enabled, expanded, onClick, modifier,
                (Composer) composerObj, changed, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
