/*
 * Built once when the class loads, the table maps five VpnStateService.State constants to 1
 * through 5 for switch statements. Any other ordinal keeps 0, which a switch treats as no match.
 */
package pridanix.tv.ui;

import org.strongswan.android.logic.VpnStateService;

/**
 * Lookup table from {@link VpnStateService.State} ordinals to switch case numbers.
 */
public abstract class VpnStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VpnStateService.State.values().length];
        // Each entry has its own try, so a constant missing at runtime throws NoSuchFieldError for
        // that entry alone and leaves the rest mapped.
        try {
            mapping[VpnStateService.State.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.CONNECTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.DISCONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnStateService.State.TIMER_REACHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
