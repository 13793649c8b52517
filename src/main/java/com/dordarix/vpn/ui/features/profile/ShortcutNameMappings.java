/*
 * Builds a table from each ShortcutName ordinal to a case number (HELP_CENTER 1,
 * MULTI_FACTOR_AUTHENTICATION 2, CONTACT_US 3), with 0 for any other constant.
 */
package com.dordarix.vpn.ui.features.profile;

import com.dordarix.vpn.domain.model.user.ShortcutName;

public abstract class ShortcutNameMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each assignment sits in its own try block, so a constant absent at runtime leaves its
        // slot at 0 instead of failing class setup.
        int[] is = new int[ShortcutName.values().length];
        try {
            is[ShortcutName.HELP_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShortcutName.MULTI_FACTOR_AUTHENTICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShortcutName.CONTACT_US.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
