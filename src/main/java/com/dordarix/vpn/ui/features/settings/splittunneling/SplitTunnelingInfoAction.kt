package com.dordarix.vpn.ui.features.settings.splittunneling

import app.ui.map.BaseUiStateLoaded
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.ui.state.SplitTunnelingState
import timber.log.Timber

/**
 * Collects the split tunneling info; on failure logs the error and updates the UI state.
 */
internal class SplitTunnelingInfoAction(private val viewModel: SplitTunnelingViewModel) {
    internal suspend operator fun invoke() {
        // catch ends the flow, so after the first failure no more info is mapped or collected.
        viewModel.installedAppsUseCase.getSplitTunnelingInfo()
            .map { viewModel.splitTunnelingInfoMapper.map(it) }
            .catch { t ->
                Timber.tag("SplitTunnelingViewModel")
                Timber.e(t.message.orEmpty())
                // A failed load still sets the UI state to loaded.
                viewModel.uiState.update {
                    BaseUiStateLoaded
                }
            }
            .collect {
                // Publishes the mapped switches and leaves the loading state.
                viewModel.splitTunnelingState.value = it as SplitTunnelingState
                viewModel.uiState.update { BaseUiStateLoaded }
            }
    }
}
