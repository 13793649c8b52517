/*
 * Event carrying the picked network type, which handleUserEvent sends to
 * handleOnNetworkTypeClicked.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType

data class OnOptionSelected(
    val autoConnectNetworkType: AutoConnectNetworkType,
) : AutoConnectEvent
