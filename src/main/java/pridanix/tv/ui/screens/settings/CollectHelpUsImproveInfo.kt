/*
 * Loads the help-us-improve flag into the UI state. A missing key reads as false, so the switch
 * starts off.
 */
package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.collectHelpUsImproveInfo() {
    val isEnabled = (snapBehavior.preferences as VpnPreferencesManager).preferences
        .getBoolean("IsHelpUsImprovedEnabled", false)
    mutableUiState.update { it.copy(isHelpUsImproveEnabled = isEnabled) }
}
