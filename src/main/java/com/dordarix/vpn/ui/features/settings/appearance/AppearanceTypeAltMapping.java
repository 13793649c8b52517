/*
 * Assigns branch numbers LIGHT 1, DARK 2, SYSTEM 3 to AppearanceType ordinals once, when the class
 * loads.
 */
package com.dordarix.vpn.ui.features.settings.appearance;

import com.dordarix.vpn.domain.model.settings.AppearanceType;

/**
 * Maps AppearanceType ordinals to switch branch indices; constants missing at runtime stay unmapped.
 */
public abstract class AppearanceTypeAltMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal has a slot; a constant not listed here reads 0.
        int[] mapping = new int[AppearanceType.values().length];
        try {
            mapping[AppearanceType.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppearanceType.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppearanceType.SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
