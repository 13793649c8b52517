package com.dordarix.vpn.ui.features.settings

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import kotlinx.coroutines.flow.catch

class SettingsChangesCollector(
    private val viewModel: SettingsViewModel
) {

    /**
     * After a caught error the flow completes, so later settings changes are no longer observed.
     */
    suspend fun invoke() {
        viewModel.preferencesManager.observeSettingsChanges()
            .catch(SettingsChangesErrorHandler())
            // the index tells the shared collector which state update to apply
            .collect(SettingsStateCollector(viewModel, 1))
    }
}
