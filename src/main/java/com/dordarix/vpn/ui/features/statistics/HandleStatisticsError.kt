/*
 * Flags a statistics failure: sets isError, replaces the UI state with BaseUiStateLoaded so
 * loading ends, and logs the exception message at debug level.
 */
package com.dordarix.vpn.ui.features.statistics

import app.ui.map.BaseUiStateLoaded
import timber.log.Timber
import kotlinx.coroutines.flow.update

internal fun StatisticsViewModel.handleStatisticsError(e: Throwable) {
    statisticsState.update { currentState -> currentState.copy(isError = true) }
    uiState.update { BaseUiStateLoaded }
    Timber.tag("StatisticsViewModel")
    Timber.d("getStatisticsUseCase() failed: ${e.message}")
}
