package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import profile.model.LeakItem;

/**
 * Click actions for a leak item: opens its breach description or archives it.
 */
public final class AlertsHistoryNavigationAction implements k8.a_2 {

    public final int actionKind;
    public final k8.c_2 callback;
    public final LeakItem item;

    public AlertsHistoryNavigationAction(k8.c_2 callback, LeakItem item, int actionKind) {
        this.actionKind = actionKind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object a() {
        // Only kind 0 opens the breach description. Kind 1 and every other value send
        // OnArchiveClicked. Both read item.id, so item must not be null.
        switch (actionKind) {
            case 0:
                callback.invoke(new OnBreachDescriptionClicked(item.id));
                return X7.h_2.a;
            case 1:
                callback.invoke(new OnArchiveClicked(item.id));
                return X7.h_2.a;
            default:
                callback.invoke(new OnArchiveClicked(item.id));
                return X7.h_2.a;
        }
    }
}
