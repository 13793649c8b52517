/*
 * Draws one tab's label in TypographyStyles.textStyle14SpFour, colored by comparing the shared
 * pager index with this tab's position. The state is read during composition, so changing it
 * recomposes the label.
 */
package com.dordarix.vpn.ui.features.settings.logs;

import com.dordarix.vpn.ui.util.ComposeJvm;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import app.typography.TypographyStyles;


import kotlin.Unit;

import functions.ComposableFunction;

public final class LogsTabLabel implements ComposableFunction {
    public final int index;
    public final long selectedColor;
    public final long unselectedColor;
    public final String label;
    public final MutableIntState pagerState;

    public LogsTabLabel(int index, long selectedColor, long unselectedColor, String label, MutableIntState pagerState) {
        this.index = index;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.label = label;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // A changed value whose low bits equal 2, with a skipping composer, keeps the previous
        // label.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            TextStyle textStyle = TypographyStyles.textStyle14SpFour;
            // Example: index 1 with the state at 1 picks selectedColor, and with the state at 0 or
            // 2 it picks unselectedColor.
            long color = pagerState.getIntValue() == index ? selectedColor : unselectedColor;

            ComposeJvm.Text(label, null, color, null, textStyle, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
