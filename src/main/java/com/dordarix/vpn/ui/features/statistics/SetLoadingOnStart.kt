/*
 * Switches the UI state to LoadingState; getStatistics calls it when its flow starts.
 */
package com.dordarix.vpn.ui.features.statistics

import app.ui.map.LoadingState
import kotlinx.coroutines.flow.update

internal fun StatisticsViewModel.setLoadingOnStart() {
    uiState.update { LoadingState }
}
