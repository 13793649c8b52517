/*
 * Table from each VpnStateService.State ordinal to a case number: DISABLED 1, CONNECTED 2,
 * CONNECTING 3, DISCONNECTING 4, TIMER_REACHED 5. The array length follows the enum at run time.
 */
package com.dordarix.vpn.ui.features.map;

import org.strongswan.android.logic.VpnStateService;

public abstract class VpnStateSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Any constant not listed below keeps slot value 0. A constant absent at run time raises
        // NoSuchFieldError, which is caught, so the table still builds.
        int[] mapping = new int[VpnStateService.State.values().length];
        try {
            mapping[VpnStateService.State.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.CONNECTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.DISCONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.TIMER_REACHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
