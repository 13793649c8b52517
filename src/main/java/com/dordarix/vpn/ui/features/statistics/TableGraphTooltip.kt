/*
 * Re-shows the graph tooltip by dismissing it first, so any visible tooltip is hidden before show
 * is called with default mutate priority.
 */
package com.dordarix.vpn.ui.features.statistics

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

/**
 * Dismisses the graph tooltip and shows it again.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun runTableGraphTooltip(
    tooltipState: TooltipState,
) {
    tooltipState.dismiss()
    tooltipState.show(MutatePriority.Default)
}
