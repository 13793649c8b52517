/*
 * Builds a lookup table from each ConnectionState ordinal to a case number (CONNECTED 1, PAUSED 2,
 * CONNECTING 3), so a switch can branch on these states by array index.
 */
package com.dordarix.vpn.ui.features.map.component;

import com.dordarix.vpn.ui.model.ConnectionState;

public abstract class ConnectionStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the runtime constant count, so unlisted states keep 0; a listed
        // constant absent at runtime throws NoSuchFieldError, which is caught, so its slot also
        // stays 0.
        int[] is = new int[ConnectionState.values().length];
        try {
            is[ConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConnectionState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConnectionState.CONNECTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
