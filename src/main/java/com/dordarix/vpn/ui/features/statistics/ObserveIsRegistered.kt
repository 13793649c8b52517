/*
 * Seeds isRegistered from a one-off preferences read, then feeds later registration updates to
 * StatisticsStateCollector under index 0; any upstream error sets isRegistered to true.
 */
package com.dordarix.vpn.ui.features.statistics

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

internal suspend fun StatisticsViewModel.observeIsRegistered() {
    statisticsState.update { currentState ->
        currentState.copy(isRegistered = userPreferences.isRegistered().not())
    }

    userPreferences.observeIsRegistered()
        .catch { setRegisteredOnError() }
        .collect(
            StatisticsStateCollector(
                viewModel = this,
                index = 0,
            ),
        )
}
