/*
 * Derives a state color list from a base ColorStateList. createStateList lists selected, then
 * focused, then every other state, and the order matters because a ColorStateList uses the first
 * matching entry. Each entry reads a different base state: selected plus pressed, focused, and
 * pressed.
 */
package app.ui.colors;

import androidx.core.graphics.ColorUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

public abstract class ColorStates {
    public static final int[] pressedState = {android.R.attr.state_pressed};
    public static final int[] focusedState = {android.R.attr.state_focused};
    public static final int[] selectedPressedState = {
            android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] selectedState = {android.R.attr.state_selected};

    public static ColorStateList createStateList(ColorStateList baseColor) {
        return new ColorStateList(
                new int[][]{selectedState, focusedState, StateSet.NOTHING},
                new int[]{
                        getStateColor(baseColor, selectedPressedState),
                        getStateColor(baseColor, focusedState),
                        getStateColor(baseColor, pressedState)
                });
    }

    public static int getStateColor(ColorStateList baseColor, int[] states) {
        int baseStateColor =
                (baseColor != null)
                        ? baseColor.getColorForState(states, baseColor.getDefaultColor())
                        : 0;
        // Alpha is doubled and capped at 255: alpha 64 gives 128, and alpha 200 gives 255. A null
        // base gives color 0, and doubling leaves it 0.
        return ColorUtils.setAlphaComponent(baseStateColor, Math.min(2 * Color.alpha(baseStateColor), 255));
    }

    public static ColorStateList nonNullOrTransparent(ColorStateList colorStateList) {
        return colorStateList != null ? colorStateList : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
