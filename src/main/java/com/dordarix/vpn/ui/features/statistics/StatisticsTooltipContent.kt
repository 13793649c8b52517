package com.dordarix.vpn.ui.features.statistics

import androidx.compose.material3.TooltipScope
import app.statistics.DailyUsage
import androidx.compose.runtime.Composable

/**
 * Captures graphData so the tooltip body renders UsageItem for that entry only.
 */
internal class StatisticsTooltipContent(private val graphData: DailyUsage) {
    @Composable
    fun TooltipScope.Content() {
        UsageItem(graphData)
    }
}
