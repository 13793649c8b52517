/*
 * Flips the multi-factor authentication preference and copies the stored value, read back, into
 * featureEnabled.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import kotlinx.coroutines.flow.update

internal class MfaToggleHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke() {
        // Read-then-write toggle: a stored true saves false, and the next call restores true.
        val isMfaActive = !viewModel.preferencesManager.isMFAActive()
        viewModel.preferencesManager.preferences.edit().putBoolean("IsMFAActive", isMfaActive).apply()
        viewModel.uiStateFlow.update { current ->
            current.copy(
                featureEnabled = viewModel.preferencesManager.isMFAActive(),
            )
        }
    }
}
