/*
 * Translates SecurityScoreName constants into small case numbers, indexed by ordinal, for switches
 * in this package.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

import com.dordarix.vpn.domain.model.SecurityScoreName;

public abstract class SecurityScoreNameMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to every constant, so any name not listed below, or missing at runtime, maps to 0
        // and falls to a switch's default.
        int[] mapping = new int[SecurityScoreName.values().length];
        // Each entry is guarded in case the constant is missing at runtime
        try {
            // Numbering runs from 1 to 7 in listing order. For example,
            // mapping[TURN_ON_AUTO_CONNECT.ordinal()] holds 2 and SECURE_MORE_DEVICES holds 7.
            mapping[SecurityScoreName.CONNECT_TO_VPN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityScoreName.TURN_ON_AUTO_CONNECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityScoreName.TURN_ON_DARK_WEB_MONITOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityScoreName.SET_UP_MULTI_FACTOR_AUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityScoreName.UPDATE_THE_APP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityScoreName.TURN_ON_PUSH_NOTIFICATIONS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityScoreName.SECURE_MORE_DEVICES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
