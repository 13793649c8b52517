package com.dordarix.vpn.ui.features.settings

import com.dordarix.vpn.data.repository.getUserSettings
import kotlinx.coroutines.flow.catch

class GetSettingsCollector(
    private val viewModel: SettingsViewModel
) {

    /**
     * The catch sits before collect, so it handles upstream failures only; errors thrown while
     * mapping or collecting propagate.
     */
    suspend fun invoke() {
        viewModel.authRepository.getUserSettings()
            .catch(GetSettingsErrorHandler(viewModel))
            // the index tells the shared collector which state update to apply
            .collect(SettingsListMapper(SettingsStateCollector(viewModel, 2), viewModel.appInfoProvider))
    }
}
