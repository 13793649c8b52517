/*
 * Collects the contact repository's user state into StatisticsStateCollector under index 4; a
 * failure is only logged and leaves the statistics state unchanged.
 */
package com.dordarix.vpn.ui.features.statistics

import kotlinx.coroutines.flow.catch

internal suspend fun StatisticsViewModel.refreshUserState() {
    supportUseCase.contactRepository.getMyState()
        .catch { e -> refreshUserStateError(e) }
        .collect(
            StatisticsStateCollector(
                viewModel = this,
                index = 4,
            ),
        )
}
