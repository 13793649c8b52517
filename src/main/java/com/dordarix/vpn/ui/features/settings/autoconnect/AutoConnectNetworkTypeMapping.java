/*
 * Assigns branch numbers ALL_NETWORKS 1, WIFI_NETWORKS 2, MOBILE_NETWORKS 3 to
 * AutoConnectNetworkType ordinals once, when the class loads.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect;

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;

/**
 * Maps AutoConnectNetworkType ordinals to switch branch indices; constants missing at runtime stay unmapped.
 */
public abstract class AutoConnectNetworkTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal has a slot; a constant added to the enum but not
        // listed here reads 0.
        int[] mapping = new int[AutoConnectNetworkType.values().length];
        try {
            mapping[AutoConnectNetworkType.ALL_NETWORKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AutoConnectNetworkType.WIFI_NETWORKS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AutoConnectNetworkType.MOBILE_NETWORKS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
