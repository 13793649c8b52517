package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import kotlinx.coroutines.flow.update

/**
 * Persists the automatic VPN connection toggle.
 *
 * Context:
 * The toggle is stored in the shared preferences and mirrored to the UI state.
 *
 * Called from:
 * [SecurityFeatureDescriptionViewModel.handleOnAutoConnectClicked].
 *
 * Returns:
 * Unit. The toggle saves the requested enabled state and updates UI state.
 */
internal class AutoConnectClickHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
    private val isEnabled: Boolean,
) {
    suspend operator fun invoke() {
        // Saves under the IS_AUTO_CONNECT_ENABLED key before the UI state changes.
        viewModel.preferencesManager.preferences.edit().putBoolean("IS_AUTO_CONNECT_ENABLED", isEnabled).apply()
        // The UI takes the requested value directly, not one read back from preferences.
        viewModel.uiStateFlow.update { current ->
            current.copy(
                featureEnabled = isEnabled,
            )
        }
    }
}
