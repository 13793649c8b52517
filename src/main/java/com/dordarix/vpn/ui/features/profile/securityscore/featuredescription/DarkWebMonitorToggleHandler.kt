/*
 * Flips the dark web monitor preference and mirrors the stored value into the UI state's
 * featureEnabled flag.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import kotlinx.coroutines.flow.update

internal class DarkWebMonitorToggleHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke() {
        val isDarkWebMonitorActive = !viewModel.preferencesManager.isDarkWebMonitorActive()
        viewModel.preferencesManager.preferences.edit().putBoolean("IsDarkWebMonitorActive", isDarkWebMonitorActive).apply()
        // featureEnabled is read back from preferences instead of the local value, so the UI shows
        // what the store reports after apply().
        viewModel.uiStateFlow.update { current ->
            current.copy(
                featureEnabled = viewModel.preferencesManager.isDarkWebMonitorActive(),
            )
        }
    }
}
