/*
 * Predicate object that both row builders remember and pass to predicateModifier; it captures a
 * row index, a flag and a variant.
 */
package pridanix.tv.ui.screens.settings.components;

import functions.ActionFunction;

public final class IsFirstEnabledItem implements ActionFunction {
    public final int variant;
    public final boolean $isHighlighted;
    public final int $index;

    /**
     * Parameters come as index, flag, variant, which is a different order from the fields.
     */
    public IsFirstEnabledItem(int i, boolean z, int i2) {
        this.variant = i2;
        this.$isHighlighted = z;
        this.$index = i;
    }

    // True only for the first item while the flag is set.
    @Override
    public final Object invoke() {
        // Every branch evaluates the same test, so variants 0 and 1 give equal results.
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(this.$isHighlighted && this.$index == 0);
            case 1:
                return Boolean.valueOf(this.$isHighlighted && this.$index == 0);
            default:
                return Boolean.valueOf(this.$isHighlighted && this.$index == 0);
        }
    }
}
