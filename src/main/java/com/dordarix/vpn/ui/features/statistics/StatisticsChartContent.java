package com.dordarix.vpn.ui.features.statistics;

import androidx.compose.runtime.q_2;

import java.util.List;

/**
 * Recomposes the daily usage chart with the captured arguments.
 */
public final class StatisticsChartContent implements k8.e_2 {
    public final List items;
    public final androidx.compose.ui.o_2 modifier;

    /**
     * The changed argument is dropped.
     */
    public StatisticsChartContent(List items, androidx.compose.ui.o_2 modifier, int changed) {
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)composerArg;
        ((Integer)changedArg).getClass();
        // The fixed value 49 always goes through q_2.M, whatever the caller passed.
        int changed = q_2.M(49);
        UsageCharts.DailyUsageChart(this.items, this.modifier, composer, changed);
        return X7.h_2.a;
    }
}
