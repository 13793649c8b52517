package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType

/**
 * Suspending read; AutoConnectInfoLoader wraps each call in withContext on the IO dispatcher.
 */
internal class SelectedNetworkTypeQuery(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    /**
     * Returns the selected network type for automatic VPN connection.
     */
    suspend operator fun invoke(): AutoConnectNetworkType =
        viewModel.preferencesManager.getAutoConnectNetworkType()
}
