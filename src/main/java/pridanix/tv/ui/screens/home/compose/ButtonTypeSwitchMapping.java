/*
 * Builds a table once, at class load, from HomeScreenButtonType ordinals to switch labels: LOG_IN
 * maps to 1, SIGN_UP to 2, and every other constant keeps the default 0. A NoSuchFieldError is
 * caught per entry, so a missing constant leaves only its own slot at 0.
 */
package pridanix.tv.ui.screens.home.compose;

import pridanix.tv.ui.screens.home.model.HomeScreenButtonType;

public abstract class ButtonTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[HomeScreenButtonType.values().length];
        try {
            iArr[HomeScreenButtonType.LOG_IN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HomeScreenButtonType.SIGN_UP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
