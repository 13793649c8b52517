/*
 * Flips the secure-more-devices preference and pushes the stored value into the UI state's
 * featureEnabled flag.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import kotlinx.coroutines.flow.update

internal class SecureMoreDevicesToggleHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke() {
        // A missing key reads as false, so the first call ever stores true, and featureEnabled
        // becomes true.
        val current = viewModel.preferencesManager.preferences.getBoolean("IsSecureMoreDevicesActive", false)
        viewModel.preferencesManager.preferences.edit().putBoolean("IsSecureMoreDevicesActive", !current).apply()
        viewModel.uiStateFlow.update { state ->
            state.copy(
                featureEnabled = viewModel.preferencesManager.preferences
                    .getBoolean("IsSecureMoreDevicesActive", false),
            )
        }
    }
}
