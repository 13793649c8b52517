/*
 * Builds a lookup from each AutoConnectNetworkType ordinal to a case number, 1 to 4, for switches
 * over that enum.
 */
package com.dordarix.vpn.data.vpn;

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;

public abstract class NetworkTypeSwitchMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values(), so every ordinal indexes it; unlisted constants, and any that are
        // missing at run time and caught below, stay 0.
        int[] iArr = new int[AutoConnectNetworkType.values().length];
        try {
            iArr[AutoConnectNetworkType.WIFI_NETWORKS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AutoConnectNetworkType.MOBILE_NETWORKS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AutoConnectNetworkType.ALL_NETWORKS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AutoConnectNetworkType.ETHERNET.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
