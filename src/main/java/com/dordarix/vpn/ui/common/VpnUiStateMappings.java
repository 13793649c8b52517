/*
 * Filled once at class load, the table has one slot per VpnUiState constant. CONNECTED, CONNECTING
 * and DISCONNECTED get 1, 2 and 3, and any other constant keeps 0.
 */
package com.dordarix.vpn.ui.common;

// Maps VpnUiState ordinals to switch branch indices
public abstract class VpnUiStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VpnUiState.values().length];
        // NoSuchFieldError is swallowed, so a constant absent at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[VpnUiState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnUiState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnUiState.DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
