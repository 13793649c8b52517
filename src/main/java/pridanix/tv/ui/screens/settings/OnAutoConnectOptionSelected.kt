/*
 * Settings event carrying the network type chosen for auto-connect.
 */
package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType

data class OnAutoConnectOptionSelected(val networkType: AutoConnectNetworkType) : SettingsEvent
