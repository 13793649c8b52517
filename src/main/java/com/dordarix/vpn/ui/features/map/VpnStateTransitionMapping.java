/*
 * Second table over the same VpnStateService.State values, with a different order: DISABLED 1,
 * CONNECTED 2, TIMER_REACHED 3, CONNECTING 4, DISCONNECTING 5. Its numbers differ from
 * VpnStateSwitchMapping, so the two tables are not interchangeable.
 */
package com.dordarix.vpn.ui.features.map;

import org.strongswan.android.logic.VpnStateService;

public abstract class VpnStateTransitionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots for unlisted constants stay 0. A listed constant missing at run time is skipped by
        // its catch, so building the table does not fail.
        int[] mapping = new int[VpnStateService.State.values().length];
        try {
            mapping[VpnStateService.State.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.TIMER_REACHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.CONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.DISCONNECTING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
