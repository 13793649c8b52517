/*
 * One-argument callback that accepts a Boolean and runs the wrapped zero-argument action.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import functions.ActionCallback;
import functions.ActionFunction;
import kotlin.Unit;

public final class DarkWebMonitorCallback implements ActionCallback {
    public final int $callbacks;
    public final ActionFunction action;

    public DarkWebMonitorCallback(int id, ActionFunction action) {
        this.$callbacks = id;
        this.action = action;
    }

    @Override // app.functions.ActionCallback
    public final Object invoke(Object active) {
        int $callbacks = this.$callbacks;
        ((Boolean)((Object)active)).booleanValue();


        // Every id, including ids outside 0 to 2, runs the action once.
        switch ($callbacks) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
        }

        return Unit.INSTANCE;
    }
}
