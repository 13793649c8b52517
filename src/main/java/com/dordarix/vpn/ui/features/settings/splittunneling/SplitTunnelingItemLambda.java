package com.dordarix.vpn.ui.features.settings.splittunneling;

import androidx.compose.runtime.Z_2;

import com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppItemContent;
import core.UnitValue;
import functions.QuadFunction;
import app.ui.helpers.AppUtils;
import lambdas.ComposableLambdas;
import app.ui.state.AppInfo;

import java.util.List;

/**
 * Builds one list row per index. For kind 0, state must be a Z_2; for other kinds it must be a
 * snapshots.p_2, or the cast fails.
 */
public final class SplitTunnelingItemLambda implements QuadFunction {
    public final int kind;
    public final List<AppInfo> apps;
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
                androidx.compose.foundation.lazy.d_2 scope = (androidx.compose.foundation.lazy.d_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
                int dirty = ((Number) changedArg).intValue();
                // Bits under mask 6 (from scope) and mask 48 (from index) are filled in only when
                // the caller left them zero, so caller-supplied bits are kept.
                if ((dirty & 6) == 0) {
                    dirty |= ((androidx.compose.runtime.p_2) composer).f(scope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= ((androidx.compose.runtime.p_2) composer).d(index) ? 32 : 16;
                }
                androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                // (dirty & 147) != 146 is false only when bits 2, 16 and 128 are set and bit 1 is
                // clear. For example, 146 or 178 gives false, while 18 gives true.
                if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
                    // index must be within apps, or get throws IndexOutOfBoundsException.
                    AppInfo app = this.apps.get(index);
                    // Each b0 call with its fixed key is closed by p(false) in the same branch,
                    // and the two must stay paired.
                    composerImpl.b0(1006690963);
                    androidx.compose.runtime.internal.a_2 content = ComposableLambdas.rememberComposableLambda(305253771, new androidx.navigation.compose.m_2(app, 5, (Z_2) this.state), composerImpl);
                    AppUtils.OptionalContent(this.visible, content, null, composerImpl, 48);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.d_2 scope = (androidx.compose.foundation.lazy.d_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
                int dirty = ((Number) changedArg).intValue();
                if ((dirty & 6) == 0) {
                    dirty |= ((androidx.compose.runtime.p_2) composer).f(scope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= ((androidx.compose.runtime.p_2) composer).d(index) ? 32 : 16;
                }
                androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
                    AppInfo app = this.apps.get(index);
                    composerImpl.b0(-1798700336);
                    // Unlike kind 0, the row content here also receives the index.
                    androidx.compose.runtime.internal.a_2 content = ComposableLambdas.rememberComposableLambda(-473305554, new ExcludedAppItemContent(app, (androidx.compose.runtime.snapshots.p_2) this.state, index), composerImpl);
                    AppUtils.OptionalContent(this.visible, content, null, composerImpl, 48);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
