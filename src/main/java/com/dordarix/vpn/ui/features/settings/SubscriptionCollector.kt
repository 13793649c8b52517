package com.dordarix.vpn.ui.features.settings

class SubscriptionCollector(
    private val viewModel: SettingsViewModel
) {

    /**
     * Has no catch, so an upstream error propagates to the caller.
     */
    suspend fun invoke() {
        viewModel.userPreferencesManager.observeSubscription()
            // the index tells the shared collector which state update to apply
            .collect(SettingsStateCollector(viewModel, 3))
    }
}
