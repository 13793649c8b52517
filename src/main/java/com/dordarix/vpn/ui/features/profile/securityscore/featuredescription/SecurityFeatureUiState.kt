package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType

/**
 * What the feature description screen shows. featureEnabled stays null until the feature's state
 * is known, which hides the score card; extraText carries the selected profile id for the
 * secure-more-devices feature; autoConnectNetworkType is the network type chosen for auto-connect.
 */
data class SecurityFeatureUiState(
    val featureEnabled: Boolean? = null,
    val extraText: String? = null,
    val autoConnectNetworkType: AutoConnectNetworkType? = null,
    val isAutoConnectServiceRunning: Boolean = false,
)
