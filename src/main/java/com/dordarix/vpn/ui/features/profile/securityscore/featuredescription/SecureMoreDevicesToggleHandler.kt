package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import androidx.compose.ui.autofill.n_2
import kotlinx.coroutines.flow.update

internal class SecureMoreDevicesToggleHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke() {
        // A missing key reads as false, so the first toggle stores true.
        val current = viewModel.preferencesManager.sharedPreferences.getBoolean("IsSecureMoreDevicesActive", false)
        n_2.u(viewModel.preferencesManager.sharedPreferences, "IsSecureMoreDevicesActive", !current)
        // Rereads the key after the write, with the same false default.
        viewModel.uiStateFlow.update { state ->
            state.copy(
                isEnabled = viewModel.preferencesManager.sharedPreferences
                    .getBoolean("IsSecureMoreDevicesActive", false),
            )
        }
    }
}
