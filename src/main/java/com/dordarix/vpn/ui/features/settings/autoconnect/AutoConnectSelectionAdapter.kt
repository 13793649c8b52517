/*
 * Turns an event callback into a plain function of network type, so each chosen
 * AutoConnectNetworkType reaches the callback wrapped as an OnOptionSelected event.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType

class AutoConnectSelectionAdapter(
    private val callback: (AutoConnectEvent) -> Unit,
) : (AutoConnectNetworkType) -> Unit {


    override fun invoke(networkType: AutoConnectNetworkType) {
        callback.invoke(OnOptionSelected(autoConnectNetworkType = networkType))
    }
}
