/*
 * Acts as the catch handler for the two-factor private-link flow. It logs the failure and sets the
 * screen to loaded, which clears the loading state set at start.
 */
package com.dordarix.vpn.ui.features.settings

import app.ui.map.BaseUiStateLoaded
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

class MfaErrorHandler(
    private val viewModel: SettingsViewModel
) : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>, error: Throwable) {
        Timber.tag("SettingsViewModel").e("Failed to get private link: ${error.message}")
        viewModel.uiState.update { BaseUiStateLoaded }
    }
}
