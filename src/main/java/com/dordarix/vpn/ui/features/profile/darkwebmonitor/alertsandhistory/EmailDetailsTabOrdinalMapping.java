/*
 * Builds a table indexed by EmailDetailsTab ordinal, where LEAKS maps to 1, ARCHIVE to 2, and any
 * other slot stays 0. A NoSuchFieldError for a missing constant is caught, leaving that slot 0
 * rather than failing class initialization.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

/**
 * Maps {@code EmailDetailsTab} ordinals to when-branch numbers.
 */
public abstract class EmailDetailsTabOrdinalMapping {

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
