package com.dordarix.vpn.ui.features.settings.logs;

import androidx.compose.material3.l1;
import androidx.compose.runtime.Y_2;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import textstyles.TextStyleSpec;
import app.typography.TypographyStyles;

import core.UnitValue;

import functions.ComposableFunction;

/**
 * The label of a single tab. It is colored by whether its index matches the pager state.
 */
public final class LogsTabLabel implements ComposableFunction {
    public final int index;
    public final long selectedColor;
    public final long unselectedColor;
    public final String label;
    public final Y_2 pagerState;

    public LogsTabLabel(int index, long selectedColor, long unselectedColor, String label, Y_2 pagerState) {
        this.index = index;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.label = label;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        k_2 composer = (k_2) composerObject;
        // The label is drawn unless the low two bits of changed are 2 and E() returns true.
        if ((((Number) changed).intValue() & 3) != 2 || !((p_2) composer).E()) {
            TextStyleSpec textStyle = TypographyStyles.textStyle14SpFour;
            // This is the same comparison that LogsTabRow uses for selected, so the label color
            // always agrees with the tab's selected flag.
            long color = ((f0) pagerState).d() == index ? selectedColor : unselectedColor;

            l1.b(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 1572864, 65530);
        } else {
            ((p_2) composer).V();
        }
        return UnitValue.INSTANCE;
    }
}
