/*
 * Sends one leak item's event to a callback. Kind 0 asks for the item's breach description, and
 * any other kind archives it. Both are keyed by the item's id.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import profile.model.LeakItem;

/**
 * Click actions for a leak item: opens its breach description or archives it.
 */
public final class AlertsHistoryNavigationAction implements kotlin.jvm.functions.Function0 {

    public final int actionKind;
    public final kotlin.jvm.functions.Function1 callback;
    public final LeakItem item;

    public AlertsHistoryNavigationAction(kotlin.jvm.functions.Function1 callback, LeakItem item, int actionKind) {
        this.actionKind = actionKind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        switch (actionKind) {
            // The id is read when the action runs, not at construction, so item must be non-null
            // by then.
            case 0:
                callback.invoke(new OnBreachDescriptionClicked(item.getId()));
                return kotlin.Unit.INSTANCE;
            case 1:
                callback.invoke(new OnArchiveClicked(item.getId()));
                return kotlin.Unit.INSTANCE;
            default:
                callback.invoke(new OnArchiveClicked(item.getId()));
                return kotlin.Unit.INSTANCE;
        }
    }
}
