package com.dordarix.vpn.ui.features.statistics

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

/**
 * Seeds state with the negated stored preference before the use case's first emission.
 */
internal suspend fun StatisticsViewModel.observeIsRegistered() {
    uiState.update { currentState ->
        currentState.copy(isRegistered = userPreferences.isRegistered().not())
    }

    registrationUseCase.invoke()
        .catch { setRegisteredOnError() }
        .collect(
            StatisticsStateCollector(
                viewModel = this,
                collectBlockIndex = 0,
            ),
        )
}
