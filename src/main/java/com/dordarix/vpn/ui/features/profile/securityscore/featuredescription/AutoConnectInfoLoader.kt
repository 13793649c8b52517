package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import com.dordarix.vpn.ui.service.VpnAutoConnectMonitoringService
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the current auto-connect state and updates UI state.
 *
 * Context:
 * The saved auto-connect settings are shown together with whether the
 * background monitoring service is running.
 *
 * Called from:
 * [SecurityFeatureDescriptionViewModel.getAutoConnectInfo].
 *
 * Returns:
 * Unit. The loader copies selected network type, service running status and
 * enabled status into the UI state.
 */
internal class AutoConnectInfoLoader(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke() {
        // The two reads run one after the other, each on the IO dispatcher, and the UI state is
        // updated once, after both finish.
        val selectedNetworkType =
            withContext(viewModel.dispatcherProvider.io) {
                SelectedNetworkTypeQuery(viewModel).invoke()
            }
        val isAutoConnectEnabled =
            withContext(viewModel.dispatcherProvider.io) {
                AutoConnectEnabledQuery(viewModel).invoke()
            }
        // isRunning is read here on the caller's dispatcher at update time, not on IO.
        viewModel.uiStateFlow.update { current ->
            current.copy(
                autoConnectNetworkType = selectedNetworkType,
                isAutoConnectServiceRunning = VpnAutoConnectMonitoringService.isRunning,
                featureEnabled = isAutoConnectEnabled,
            )
        }
    }
}
