package com.dordarix.vpn.ui.features.settings

import app.ui.map.BaseUiStateLoaded
import app.ui.map.LoadingState
import com.dordarix.vpn.domain.model.PrivateLinkType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class MfaClickHandler(private val viewModel: SettingsViewModel) {

    /**
     * onStart precedes catch, so a failure in the loading update is also caught and logged.
     */
    suspend fun invoke() {
        viewModel.getPrivateLinkUseCase(PrivateLinkType.TWO_FACTOR_AUTH)
            .onStart(MfaLoadingHandler(viewModel))
            .catch(MfaErrorHandler(viewModel))
            // the index tells the shared collector which state update to apply
            .collect(SettingsStateCollector(viewModel, 0))
        // A missing link emits nothing, so loading is cleared here, as the profile screen does.
        viewModel.uiState.update { if (it === LoadingState) BaseUiStateLoaded else it }
    }
}
