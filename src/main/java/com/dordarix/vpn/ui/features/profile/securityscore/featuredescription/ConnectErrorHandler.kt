package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import kotlinx.coroutines.flow.update
import timber.log.Timber as Logger
import app.ui.map.BaseUiStateLoaded

/**
 * Handles errors during the VPN connection process.
 *
 * Context:
 * Failures of the repository flow are caught before the mapping stage.
 *
 * Called from:
 * [ConnectClickHandler] through the connection flow error stage.
 *
 * Returns:
 * Unit. The handler logs the error and clears the loading state.
 */
internal class ConnectErrorHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke(throwable: Throwable) {
        // The tag is set before logging and names the view model, not this class.
        Logger.tag(TAG)
        // orEmpty keeps a null message from reaching the logger.
        Logger.e(throwable.message.orEmpty())
        viewModel.uiState.update { BaseUiStateLoaded }
    }

    private companion object {
        private const val TAG = "SecurityFeatureDescriptionViewModel"
    }
}
