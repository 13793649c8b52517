/*
 * One slot per ConnectionState constant, filled at class load: CONNECTING, CONNECTED and PAUSED
 * get 1, 2 and 3, and any other constant keeps 0.
 */
package com.dordarix.vpn.ui.component;

import com.dordarix.vpn.ui.model.ConnectionState;

// Maps ConnectionState ordinals to switch branch indices
public abstract class ConnectionStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ConnectionState.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed here, so only
        // that slot stays 0.
        try {
            mapping[ConnectionState.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConnectionState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConnectionState.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
