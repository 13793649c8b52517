/*
 * Lookup table that gives each ShortcutName ordinal a case number from 1 to 3, with 0 for any
 * constant not listed, built once when the class loads.
 */
package com.dordarix.vpn.ui.features.profile.contactus;

import com.dordarix.vpn.domain.model.user.ShortcutName;

/**
 * Maps {@link ShortcutName} ordinals to switch case indices.
 */
public abstract class ShortcutNameOrdinals {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ShortcutName.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is caught, so its slot
        // stays 0 and class loading does not fail.
        try {
            is[ShortcutName.REPORT_AN_ISSUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShortcutName.SUGGEST_A_FEATURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShortcutName.DELETE_MY_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
