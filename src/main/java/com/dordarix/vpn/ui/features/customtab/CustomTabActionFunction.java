/*
 * Turns a BaseCustomTabFragment into a no-argument action. Invoking the action makes the
 * fragment's view model emit a UI event and returns Unit.
 */
package com.dordarix.vpn.ui.features.customtab;

import kotlin.Unit;

import functions.ActionFunction;

public final class CustomTabActionFunction implements ActionFunction {
    public final int kind;
    public final BaseCustomTabFragment fragment;

    public CustomTabActionFunction(BaseCustomTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run the same call. The view model is fetched from the
        // fragment on each invoke, not when the action is built.
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().emitUiEvent();
                return Unit.INSTANCE;
            default:
                this.fragment.getViewModel().emitUiEvent();
                return Unit.INSTANCE;
        }
    }
}
