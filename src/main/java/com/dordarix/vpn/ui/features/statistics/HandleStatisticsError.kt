package com.dordarix.vpn.ui.features.statistics

import app.ui.map.BaseUiStateLoaded
import library.registry.d_2
import kotlinx.coroutines.flow.update

/**
 * Even on failure, loading is cleared and the model marked loaded, ending the loading state.
 */
internal fun StatisticsViewModel.handleStatisticsError(e: Throwable) {
    uiState.update { currentState -> currentState.copy(isLoading = false) }
    uiStateModel.update { BaseUiStateLoaded }
    d_2.a.k("StatisticsViewModel")
    d_2.a.a("getStatisticsUseCase() failed: ${e.message}")
}
