/*
 * Holds one day's usage so that a tooltip scope can render it as a UsageItem through the Content
 * extension.
 */
package com.dordarix.vpn.ui.features.statistics

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipScope
import app.statistics.DailyUsage
import androidx.compose.runtime.Composable

internal class StatisticsTooltipContent(private val graphData: DailyUsage) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TooltipScope.Content() {
        UsageItem(graphData)
    }
}
