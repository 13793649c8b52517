package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import kotlinx.coroutines.flow.update
import app.ui.map.BaseUiStateLoaded

/**
 * Clears loading state when the VPN connection flow completes.
 *
 * Called from:
 * [ConnectClickHandler] through the connection flow completion stage.
 *
 * Returns:
 * Unit. The handler clears the loading state after the connection request ends.
 */
internal class ConnectCompletionHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    /**
     * onCompletion also runs after a caught error or a cancellation, so loading is cleared on
     * every path.
     */
    suspend operator fun invoke() {
        viewModel.uiState.update { BaseUiStateLoaded }
    }
}
