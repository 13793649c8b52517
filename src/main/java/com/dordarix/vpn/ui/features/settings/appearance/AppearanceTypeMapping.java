/*
 * Same enum as AppearanceTypeAltMapping but numbered SYSTEM 1, LIGHT 2, DARK 3, so the two tables
 * are not interchangeable.
 */
package com.dordarix.vpn.ui.features.settings.appearance;

import com.dordarix.vpn.domain.model.settings.AppearanceType;

/**
 * Maps AppearanceType ordinals to switch branch indices; constants missing at runtime stay unmapped.
 */
public abstract class AppearanceTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(); any constant not assigned below keeps 0.
        int[] mapping = new int[AppearanceType.values().length];
        try {
            mapping[AppearanceType.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppearanceType.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppearanceType.DARK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
