package com.dordarix.vpn.ui.features.statistics

/**
 * No catch here, so an exception ends collection and reaches the launching scope.
 */
internal suspend fun StatisticsViewModel.observeSkippedSubscriptionExpiration() {
    vpnTimeTracker.preferences.observeSkippedSubscriptionExpirationValue()
        .collect(
            StatisticsStateCollector(
                viewModel = this,
                collectBlockIndex = 2,
            ),
        )
}
