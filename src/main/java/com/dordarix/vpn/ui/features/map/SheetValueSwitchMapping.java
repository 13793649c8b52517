/*
 * Table from each SheetValue ordinal to a case number: Hidden 1, Expanded 2, PartiallyExpanded 3.
 * If one of these constants is missing at run time, its assignment is skipped.
 */
package com.dordarix.vpn.ui.features.map;

import androidx.compose.material3.SheetValue;

public abstract class SheetValueSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the constants present at run time, so any constant not listed
        // keeps 0, which matches none of the case numbers 1–3.
        int[] mapping = new int[SheetValue.values().length];
        try {
            mapping[SheetValue.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SheetValue.Expanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SheetValue.PartiallyExpanded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
