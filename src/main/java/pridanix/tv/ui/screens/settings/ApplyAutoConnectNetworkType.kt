/*
 * Passes the chosen auto-connect network type to snapBehavior.p, then stores the same value in the
 * UI state.
 */
package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.applyAutoConnectNetworkType(
    networkType: AutoConnectNetworkType,
) {
    snapBehavior.p(networkType)
    mutableUiState.update { it.copy(autoConnectNetworkType = networkType) }
}
