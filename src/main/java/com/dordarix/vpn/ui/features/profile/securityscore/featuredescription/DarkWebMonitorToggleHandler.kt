package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import androidx.compose.ui.autofill.n_2
import kotlinx.coroutines.flow.update

internal class DarkWebMonitorToggleHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke() {
        val isDarkWebMonitorActive = !viewModel.preferencesManager.isDarkWebMonitorActive()
        n_2.u(viewModel.preferencesManager.sharedPreferences, "IsDarkWebMonitorActive", isDarkWebMonitorActive)
        // isEnabled is reread from preferences after the write, rather than taken from the negated
        // local value.
        viewModel.uiStateFlow.update { current ->
            current.copy(
                isEnabled = viewModel.preferencesManager.isDarkWebMonitorActive(),
            )
        }
    }
}
