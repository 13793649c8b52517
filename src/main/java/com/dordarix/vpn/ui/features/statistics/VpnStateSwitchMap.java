/*
 * Maps each VPN state ordinal to a switch case number: DISABLED to 1, CONNECTED to 2, CONNECTING
 * to 3, and every other state to 0.
 */
package com.dordarix.vpn.ui.features.statistics;

import org.strongswan.android.logic.VpnStateService;

/**
 * Switch indices for the VPN connection states.
 */
public abstract class VpnStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VpnStateService.State.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught so its entry
        // stays 0.
        try {
            mapping[VpnStateService.State.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.CONNECTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
