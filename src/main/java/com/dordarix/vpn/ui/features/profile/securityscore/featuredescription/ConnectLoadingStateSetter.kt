package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import kotlinx.coroutines.flow.update
import app.ui.map.LoadingState

/**
 * Emits loading state for the VPN connection action.
 *
 * Called from:
 * [ConnectClickHandler] through the connection flow start stage.
 *
 * Returns:
 * Unit. The setter emits [LoadingState] before the connection request starts.
 */
internal class ConnectLoadingStateSetter(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke() {
        // Replaces the whole state whatever it held before; this writes uiState, not uiStateFlow.
        viewModel.uiState.update { LoadingState }
    }
}
