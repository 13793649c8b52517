/*
 * Table sized to IconType's constants and built at class load: ARROW, TOGGLE, RADIO_BUTTON and
 * NO_CONTENT map to 1 to 4, and other constants stay 0.
 */
package com.dordarix.vpn.ui.component;

// Maps IconType ordinals to switch branch indices
public abstract class IconTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[IconType.values().length];
        // Each store is guarded, so a constant missing at run time leaves its slot at 0 rather
        // than failing class initialization.
        try {
            mapping[IconType.ARROW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconType.TOGGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconType.RADIO_BUTTON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconType.NO_CONTENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
