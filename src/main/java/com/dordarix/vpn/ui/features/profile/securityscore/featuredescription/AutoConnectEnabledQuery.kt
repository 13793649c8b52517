package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

/**
 * Suspending read; AutoConnectInfoLoader runs it inside withContext on the IO dispatcher.
 */
internal class AutoConnectEnabledQuery(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    /**
     * Returns whether automatic VPN connection is enabled.
     */
    suspend operator fun invoke(): Boolean =
        viewModel.preferencesManager.isAutoConnectEnabled()
}
