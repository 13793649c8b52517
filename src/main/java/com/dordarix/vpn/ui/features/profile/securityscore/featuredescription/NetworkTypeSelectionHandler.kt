package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import kotlinx.coroutines.flow.update

/**
 * Saves the selected network type for automatic VPN connection.
 *
 * Called from:
 * [SecurityFeatureDescriptionViewModel.handleOnNetworkTypeClicked].
 *
 * Returns:
 * Unit. The handler persists [autoConnectNetworkType] and updates the UI state.
 */
internal class NetworkTypeSelectionHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
    private val autoConnectNetworkType: AutoConnectNetworkType,
) {
    suspend operator fun invoke() {
        viewModel.scrollSnapper.p(autoConnectNetworkType)
        // The UI state takes the argument directly, and only after the save call returns, so a
        // throwing save leaves it unchanged.
        viewModel.uiStateFlow.update { current ->
            current.copy(
                autoConnectNetworkType = autoConnectNetworkType,
            )
        }
    }
}
