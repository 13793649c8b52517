/*
 * The static initializer sizes an array to TvScaleType's constant count, so a switch can look up a
 * branch by a constant's ordinal. NONE through ADAPTIVE get 1 to 5, and any other constant keeps
 * 0. Each store has its own try, so a constant absent at run time is skipped without stopping the
 * rest.
 */
package pridanix.tv.ui.util;

// Ordinal-to-branch table for switches over TvScaleType.
public abstract class TvScaleTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[TvScaleType.values().length];
        try {
            is[TvScaleType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TvScaleType.SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TvScaleType.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TvScaleType.LARGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TvScaleType.ADAPTIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
