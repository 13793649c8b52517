package com.dordarix.vpn.ui.features.settings

import kotlinx.coroutines.flow.catch

class RefreshUserStateCollector(
    private val viewModel: SettingsViewModel,
) {

    /**
     * A failure resets only one field of settingsUiState and then ends collection.
     */
    suspend fun invoke() {
        viewModel.contactUsUseCase.contactRepository.getMyState()
            .catch(RefreshUserStateErrorHandler(viewModel))
            // the index tells the shared collector which state update to apply
            .collect(SettingsStateCollector(viewModel, 6))
    }
}
