/*
 * Streams subscription expiration info from preferences into StatisticsStateCollector under index
 * 3, suspending while that flow stays active.
 */
package com.dordarix.vpn.ui.features.statistics

internal suspend fun StatisticsViewModel.observeSubscriptionExpirationInfo() {
    userPreferences.observeSubscriptionExpirationInfo()
        .collect(
            StatisticsStateCollector(
                viewModel = this,
                index = 3,
            ),
        )
}
