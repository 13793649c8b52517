/*
 * The static initializer maps MONTHLY, HALF_YEAR and ANNUALLY to 1, 2 and 3, and any other
 * constant keeps 0. Each store is guarded, so a constant missing at run time leaves its slot at 0
 * instead of failing class initialization.
 */
package pridanix.tv.ui.util;

import com.dordarix.vpn.ui.features.profile.subscriptions.model.PlanType;

// Ordinal-to-branch table for switches over PlanType.
public abstract class PlanTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[PlanType.values().length];
        try {
            is[PlanType.MONTHLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlanType.HALF_YEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlanType.ANNUALLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
