/*
 * Replays the daily usage chart call with the list and modifier it captured, as a recomposition
 * callback.
 */
package com.dordarix.vpn.ui.features.statistics;


import java.util.List;

/**
 * Recomposes the daily usage chart with the captured arguments.
 */
public final class StatisticsChartContent implements functions.ComposableFunction {
    public final List items;
    public final androidx.compose.ui.Modifier modifier;

    public StatisticsChartContent(List items, androidx.compose.ui.Modifier modifier, int changed) {
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The incoming mask is only cast, so the chart's flags always come from the fixed value 49
        // run through updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        WeeklyTimeGraphKt.DailyUsageChart(this.items, this.modifier, composer, changed, 0);
        return kotlin.Unit.INSTANCE;
    }
}
