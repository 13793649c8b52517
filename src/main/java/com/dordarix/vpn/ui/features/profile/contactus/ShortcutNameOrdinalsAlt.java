/*
 * Separate lookup table with the same contents as ShortcutNameOrdinals: REPORT_AN_ISSUE maps to 1,
 * SUGGEST_A_FEATURE to 2, DELETE_MY_ACCOUNT to 3, and everything else to 0.
 */
package com.dordarix.vpn.ui.features.profile.contactus;

import com.dordarix.vpn.domain.model.user.ShortcutName;

/**
 * Maps {@link ShortcutName} ordinals to switch case indices.
 */
public abstract class ShortcutNameOrdinalsAlt {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every ordinal is a valid index, including those of constants
        // with no case number.
        int[] is = new int[ShortcutName.values().length];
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
