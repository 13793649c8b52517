package com.dordarix.vpn.ui.features.statistics

import com.dordarix.vpn.data.repository.getStatistics
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart

/**
 * onStart runs before upstream collection; catch sits above map, so mapper exceptions are not
 * caught here.
 */
internal suspend fun StatisticsViewModel.getStatistics() {
    statisticsUseCase.statisticsRepository.getStatistics()
        .onStart { setLoadingOnStart() }
        .catch { e -> handleStatisticsError(e) }
        // Offline with nothing cached the repository's flow ends empty: the loading started above ends too.
        .onEmpty { resetState() }
        .map { statistics -> statisticsMapper.mapStatistics(statistics) }
        .collect(
            StatisticsStateCollector(
                viewModel = this,
                index = 1,
            ),
        )
}
