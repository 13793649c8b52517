/*
 * Ends a failed user-settings flow as its catch handler. It logs the error and marks the screen
 * loaded, and it emits no fallback list.
 */
package com.dordarix.vpn.ui.features.settings

import app.ui.map.BaseUiStateLoaded
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber
import com.dordarix.vpn.domain.model.settings.SettingsSectionDomain as VpnSettingsSection

class GetSettingsErrorHandler(
    private val viewModel: SettingsViewModel
) : suspend (FlowCollector<List<VpnSettingsSection>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<VpnSettingsSection>>, error: Throwable) {
        Timber.tag("SettingsViewModel").e(error.message.orEmpty())

        // Replaces any state, loading included, so the screen does not stay in loading after the
        // failure.
        viewModel.uiState.update { BaseUiStateLoaded }
    }
}
