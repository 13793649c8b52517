/*
 * Builds two ordinal-indexed tables that turn Coil Scale and Precision constants into switch case
 * numbers: FILL and EXACT give 1, FIT and INEXACT give 2, and any other constant gives 0.
 */
package app.image.cache;

import coil3.size.Precision;
import coil3.size.Scale;

@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public abstract class ScaleMappings {

    public static final int[] $EnumSwitchMapping$0;

    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] scaleMapping = new int[Scale.values().length];
        // NoSuchFieldError is caught so the class still loads if a constant is missing at run
        // time; that slot then stays 0.
        try {
            scaleMapping[Scale.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleMapping[Scale.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = scaleMapping;
        int[] precisionMapping = new int[Precision.values().length];
        try {
            precisionMapping[Precision.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            precisionMapping[Precision.INEXACT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = precisionMapping;
    }
}
