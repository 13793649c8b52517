/*
 * Looks up the list element at the given index, discards it and returns null. Both kinds do the
 * same thing, so the lookup's only effect is the list's own bounds check.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import java.util.List;

/**
 * Reads the list item at the given index and returns null.
 */
public final class ListItemIndexInvoker implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final List items;

    public ListItemIndexInvoker(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        switch (kind) {
            case 0:
                // The index arrives boxed and must be a Number.
                int idx0 = ((Number) index).intValue();
                items.get(idx0);
                return null;
            default:
                int idx1 = ((Number) index).intValue();
                items.get(idx1);
                return null;
        }
    }
}
