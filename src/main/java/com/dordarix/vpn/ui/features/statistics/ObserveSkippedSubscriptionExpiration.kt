/*
 * Streams the skipped subscription expiration value from preferences into StatisticsStateCollector
 * under index 2, suspending while that flow stays active.
 */
package com.dordarix.vpn.ui.features.statistics

internal suspend fun StatisticsViewModel.observeSkippedSubscriptionExpiration() {
    userPreferences.observeSkippedSubscriptionExpirationValue()
        .collect(
            StatisticsStateCollector(
                viewModel = this,
                index = 2,
            ),
        )
}
