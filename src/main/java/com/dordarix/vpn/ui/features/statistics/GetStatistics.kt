package com.dordarix.vpn.ui.features.statistics

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * onStart runs before upstream collection; catch sits above map, so mapper exceptions are not
 * caught here.
 */
internal suspend fun StatisticsViewModel.getStatistics() {
    statisticsUseCase.invoke()
        .onStart { setLoadingOnStart() }
        .catch { e -> handleStatisticsError(e) }
        .map { statistics -> statisticsMapper.map(statistics) }
        .collect(
            StatisticsStateCollector(
                viewModel = this,
                collectBlockIndex = 1,
            ),
        )
}
