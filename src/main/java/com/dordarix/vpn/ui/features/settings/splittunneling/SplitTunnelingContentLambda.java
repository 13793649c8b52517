package com.dordarix.vpn.ui.features.settings.splittunneling;

import core.UnitValue;
import functions.ComposableFunction;

public final class SplitTunnelingContentLambda implements ComposableFunction {
    public final SplitTunnelingFragment fragment;

    public SplitTunnelingContentLambda(SplitTunnelingFragment fragment, int flags) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
        // changedArg is ignored. Content always receives the value from q_2.M(1), and the
        // constructor's flags argument is not stored.
        int changed = androidx.compose.runtime.q_2.M(1);
        this.fragment.Content(composer, changed);
        return UnitValue.INSTANCE;
    }
}
