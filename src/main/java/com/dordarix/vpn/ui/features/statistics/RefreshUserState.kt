package com.dordarix.vpn.ui.features.statistics

import kotlinx.coroutines.flow.catch

/**
 * On error, the screen state is left as it was and collection ends.
 */
internal suspend fun StatisticsViewModel.refreshUserState() {
    supportUseCase.repository.refreshSubscriptionInfo()
        .catch { e -> refreshUserStateError(e) }
        .collect(
            StatisticsStateCollector(
                viewModel = this,
                collectBlockIndex = 4,
            ),
        )
}
