/*
 * Renders one row of a lazy app list. For an index, it reads that AppInfo from apps and uses the
 * Compose changed bits to decide whether the row needs work. It then wraps a remembered content
 * lambda in AppUtils.loadingPlaceholder, together with visible. Kind 0 builds the content from the
 * app and a MutableState. Every other kind builds ExcludedAppsListContent from the app, a
 * SnapshotStateList and the row index.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

import androidx.compose.runtime.MutableState;

import com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppsListContent;
import kotlin.Unit;
import functions.LazyItemFunction;
import app.ui.helpers.AppUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.state.AppInfo;

import java.util.List;

/**
 * Builds one list row per index. For kind 0, state must be a MutableState; for other kinds it must be a
 * snapshots.p_2, or the cast fails.
 */
public final class SplitTunnelingItemLambda implements LazyItemFunction {
    /**
     * Only 0 is told apart; any other value takes the default branch.
     */
    public final int kind;
    public final List<AppInfo> apps;
    /**
     * Passed unchanged to loadingPlaceholder for every row.
     */
    public final boolean visible;
    public final Object state;

    public SplitTunnelingItemLambda(List<AppInfo> apps, boolean visible, Object state, int kind) {
        this.apps = apps;
        this.visible = visible;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int dirty = ((Number) changedArg).intValue();
                // Bits 2 and 4 record whether scope is unchanged or changed, and they are filled
                // in only when the caller left them at zero.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }
                // Same for index, using bits 16 (unchanged) and 32 (changed).
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                androidx.compose.runtime.Composer composerImpl = composer;
                // Mask 147 keeps bits 1, 2, 16 and 128, and the first argument is false only when
                // the result is 146. Example: changedArg 0 with nothing changed gives dirty 18,
                // and 18 & 147 = 18, so the row is treated as needing work.
                if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    // index must lie within apps, or get throws IndexOutOfBoundsException.
                    AppInfo app = this.apps.get(index);
                    composerImpl.startReplaceGroup(1006690963);
                    // Remembers a composable lambda under a fixed key, with its block built from
                    // this row's app and the MutableState.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(305253771, true, new androidx.navigation.compose.m_2(app, 5, (MutableState) this.state), composerImpl, 54);
                    AppUtils.loadingPlaceholder(this.visible, content, null, composerImpl, 48);
                    composerImpl.endReplaceGroup();
                } else {
                    // Nothing new is emitted, so the row keeps its previous output.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int dirty = ((Number) changedArg).intValue();
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    AppInfo app = this.apps.get(index);
                    // Uses a group key different from the kind 0 branch, so the two branches never
                    // share a group.
                    composerImpl.startReplaceGroup(-1798700336);
                    // Unlike kind 0, the row index is passed into the content as well.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-473305554, true, new ExcludedAppsListContent(app, (androidx.compose.runtime.snapshots.SnapshotStateList) this.state, index), composerImpl, 54);
                    AppUtils.loadingPlaceholder(this.visible, content, null, composerImpl, 48);
                    composerImpl.endReplaceGroup();
                } else {
                    // Nothing new is emitted, so the row keeps its previous output.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
