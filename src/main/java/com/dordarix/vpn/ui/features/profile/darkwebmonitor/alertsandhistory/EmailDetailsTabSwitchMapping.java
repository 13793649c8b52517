/*
 * Fills the same table as EmailDetailsTabOrdinalMapping: the LEAKS ordinal maps to 1, ARCHIVE to
 * 2, and other slots stay 0. A NoSuchFieldError is caught, leaving the affected slot 0 rather than
 * failing class initialization.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

/**
 * Maps {@code EmailDetailsTab} ordinals to when-branch numbers.
 */
public abstract class EmailDetailsTabSwitchMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AlertsAndHistoryViewModel.EmailDetailsTab.values().length];
        try {
            mapping[AlertsAndHistoryViewModel.EmailDetailsTab.LEAKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AlertsAndHistoryViewModel.EmailDetailsTab.ARCHIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
