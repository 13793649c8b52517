package com.dordarix.vpn.ui.features.statistics

import kotlinx.coroutines.flow.update

/**
 * Used from catch, so after an error the flow ends with isRegistered true.
 */
internal fun StatisticsViewModel.setRegisteredOnError() {
    uiState11.update { currentState -> currentState.copy(isRegistered = true) }
}
