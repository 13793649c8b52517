/*
 * Maps strongSwan's VpnStateService.State constants, by ordinal, to case numbers used by switches
 * in this package.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

import org.strongswan.android.logic.VpnStateService;

public abstract class VpnStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // States outside the five below keep 0. DISABLED through TIMER_REACHED get 1 to 5 in
        // listing order, so CONNECTING maps to 3.
        int[] mapping = new int[VpnStateService.State.values().length];
        // Each entry is guarded in case the constant is missing at runtime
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
        // The array is published only after every entry is set.
        $EnumSwitchMapping$0 = mapping;
    }
}
