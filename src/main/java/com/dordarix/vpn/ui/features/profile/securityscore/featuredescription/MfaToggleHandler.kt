package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import androidx.compose.ui.autofill.n_2
import kotlinx.coroutines.flow.update

internal class MfaToggleHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke() {
        val isMfaActive = !viewModel.preferencesManager.isMFAActive()
        n_2.u(viewModel.preferencesManager.sharedPreferences, "IsMFAActive", isMfaActive)
        // The UI shows the value reread after the write, not the negated local.
        viewModel.uiStateFlow.update { current ->
            current.copy(
                isEnabled = viewModel.preferencesManager.isMFAActive(),
            )
        }
    }
}
