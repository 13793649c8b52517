/*
 * Runs one of three no-argument actions, chosen by kind: 0 sets the MutableState target to false,
 * 1 sets it to an empty string, and any other kind sends ClearSelectionClicked.INSTANCE to the
 * ActionCallback target. A target of the wrong type fails its cast.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import functions.ActionCallback;
import functions.ActionFunction;

public final class SplitTunnelingActionLambda implements ActionFunction {
    public final int kind;
    public final Object target;

    public SplitTunnelingActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue("");
                return Unit.INSTANCE;
            default:
                ((ActionCallback) this.target).invoke(ClearSelectionClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
