/*
 * Runs as onStart of the two-factor link flow, so the screen shows loading before the link request
 * begins.
 */
package com.dordarix.vpn.ui.features.settings

import app.ui.map.LoadingState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class MfaLoadingHandler(
    private val viewModel: SettingsViewModel
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        viewModel.uiState.update { LoadingState }
    }
}
