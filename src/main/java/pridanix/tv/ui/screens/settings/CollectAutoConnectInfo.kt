/*
 * Reads the stored auto-connect flag and network type and writes both into the UI state.
 */
package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.collectAutoConnectInfo() {
    val isEnabled = (snapBehavior.preferences as VpnPreferencesManager).isAutoConnectEnabled()
    val networkType = (snapBehavior.preferences as VpnPreferencesManager).getAutoConnectNetworkType()
    // Both fields change in one copy, so observers never see one field updated without the other.
    mutableUiState.update {
        it.copy(
            isAutoConnectEnabled = isEnabled,
            autoConnectNetworkType = networkType,
        )
    }
}
