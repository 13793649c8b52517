package com.dordarix.vpn.ui.features.settings

import com.dordarix.vpn.data.preferences.UserPreferencesManager

class SubscriptionExpirationCollector(
    private val viewModel: SettingsViewModel
) {

    /**
     * No catch here: an upstream error ends collection and is thrown to the calling coroutine.
     */
    suspend fun invoke() {
        viewModel.userPreferencesManager.observeSkippedSubscriptionExpirationValue()
            // the index tells the shared collector which state update to apply
            .collect(SettingsStateCollector(viewModel, 4))
    }
}
