package com.dordarix.vpn.ui.features.settings

class SubscriptionExpirationInfoCollector(
    private val viewModel: SettingsViewModel
) {

    /**
     * Suspends until the flow completes; upstream errors are not caught here.
     */
    suspend fun invoke() {
        viewModel.userPreferencesManager.observeSubscriptionExpirationInfo()
            // the index tells the shared collector which state update to apply
            .collect(SettingsStateCollector(viewModel, 5))
    }
}
