/*
 * An event whose networkType the description content passes to onAutoConnectClick.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType

data class OnOptionSelected(
    val networkType: AutoConnectNetworkType
) : FeatureDescriptionEvent
