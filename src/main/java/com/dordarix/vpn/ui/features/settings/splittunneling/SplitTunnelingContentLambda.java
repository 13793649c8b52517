package com.dordarix.vpn.ui.features.settings.splittunneling;

import kotlin.Unit;
import functions.ComposableFunction;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SplitTunnelingContentLambda implements ComposableFunction {
    public final SplitTunnelingFragment fragment;

    public SplitTunnelingContentLambda(SplitTunnelingFragment fragment, int flags) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // changedArg is ignored. Content always receives the value from RecomposeScopeImplKt.updateChangedFlags(1), and the
        // constructor's flags argument is not stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.Content(composer, changed);
        return Unit.INSTANCE;
    }
}
