/*
 * Saves the auto-connect switch under the IS_AUTO_CONNECT_ENABLED key and puts the same value in
 * the UI state, without waiting for the disk write.
 */
package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.applyAutoConnectToggle(isEnabled: Boolean) {
    (snapBehavior.preferences as VpnPreferencesManager).preferences.edit().putBoolean(
        "IS_AUTO_CONNECT_ENABLED",
        isEnabled,
    ).apply()
    mutableUiState.update { it.copy(isAutoConnectEnabled = isEnabled) }
}
