/*
 * Turns a Boolean toggle value into a split tunneling event and passes it to onEvent: kind 0
 * builds HideSystemAppsClicked, and any other kind builds AutoExcludeAppsClicked. The value must
 * be a non-null Boolean, because it is cast and then unboxed.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

import kotlin.Unit;
import functions.ActionCallback;

public final class BooleanEventForwarder implements ActionCallback {
    public final int kind;
    public final ActionCallback onEvent;

    public BooleanEventForwarder(ActionCallback onEvent, int kind) {
        this.onEvent = onEvent;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(new HideSystemAppsClicked(((Boolean) value).booleanValue()));
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(new AutoExcludeAppsClicked(((Boolean) value).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
