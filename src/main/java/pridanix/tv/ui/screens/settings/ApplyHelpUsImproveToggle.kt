/*
 * Saves the help-us-improve switch under IsHelpUsImprovedEnabled, the key collectHelpUsImproveInfo
 * reads back, then puts the value in the UI state.
 */
package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.applyHelpUsImproveToggle(isEnabled: Boolean) {
    (snapBehavior.preferences as VpnPreferencesManager).preferences.edit().putBoolean("IsHelpUsImprovedEnabled", isEnabled).apply()
    mutableUiState.update { it.copy(isHelpUsImproveEnabled = isEnabled) }
}
