/*
 * NavigationHandler bound to a LifecycleOwnerRef.
 */
package app.activity;

import app.dispatch.ResultCallback;
import navigation.EnabledState;
import navigation.NavigationHandler;

public final class DispatcherBackCallback extends NavigationHandler {
    public final LifecycleOwnerRef dispatcher;
    public final EnabledState enabledState;

    public DispatcherBackCallback(LifecycleOwnerRef dispatcher) {
        this.dispatcher = dispatcher;
        // The EnabledState is built around a ResultCallback over the same ref, and this handler is
        // registered with it before the field is assigned.
        EnabledState enabledState = new EnabledState(new ResultCallback(14, dispatcher));
        enabledState.addHandler(this);
        this.enabledState = enabledState;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        LifecycleOwnerRef ref = this.dispatcher;
        // The only effect is a null check: a null ref throws NullPointerException here.
        ref.getClass();
    }
}
