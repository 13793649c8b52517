package com.dordarix.vpn.ui.features.settings.splittunneling

import app.ui.map.BaseUiStateLoaded
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import library.registry.LibraryRegistry

/**
 * Collects the split tunneling info; on failure logs the error and updates the UI state.
 */
internal class SplitTunnelingInfoAction(private val viewModel: SplitTunnelingViewModel) {
    internal suspend operator fun invoke() {
        // catch ends the flow, so after the first failure no more info is mapped or collected.
        viewModel.installedAppsUseCase.observe()
            .map { viewModel.splitTunnelingInfoMapper.map(it) }
            .catch { t ->
                LibraryRegistry.default.tag("SplitTunnelingViewModel")
                LibraryRegistry.default.error(t.message.orEmpty())
                // A failed load still sets the UI state to loaded.
                viewModel.uiState.update {
                    BaseUiStateLoaded
                }
            }
            .collect(androidx.compose.foundation.text.input.internal.a_2(11, viewModel))
    }
}
