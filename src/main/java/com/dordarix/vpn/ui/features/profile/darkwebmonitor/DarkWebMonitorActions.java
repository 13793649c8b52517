/*
 * Zero-argument action that turns a fixed id into a dark web monitor screen event and passes that
 * event to a callback. The id is set at construction, so an instance sends the same event on every
 * call.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import app.events.BackClicked;
import app.events.ConfirmClicked;
import app.events.DismissClicked;
import app.events.ScanClicked;
import app.events.ToggleClicked;
import functions.ActionCallback;
import functions.ActionFunction;
import kotlin.Unit;

public final class DarkWebMonitorActions implements ActionFunction {
    public final int $callbacks;
    public final ActionCallback callback;

    public DarkWebMonitorActions(ActionCallback callback, int id) {
        this.$callbacks = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object event;
        // Ids 0 to 4 map to back, toggle, confirm, scan and dismiss; any other id, such as 7, also
        // sends DismissClicked.
        switch(this.$callbacks) {
            case 0:
                event = BackClicked.INSTANCE;
                break;
            case 1:
                event = ToggleClicked.INSTANCE;
                break;
            case 2:
                event = ConfirmClicked.INSTANCE;
                break;
            case 3:
                event = ScanClicked.INSTANCE;
                break;
            case 4:
                event = DismissClicked.INSTANCE;
                break;
            default:
                event = DismissClicked.INSTANCE;
        }

        // The callback is called directly, before Unit is returned to the caller.
        this.callback.invoke(event);
        return Unit.INSTANCE;
    }
}
