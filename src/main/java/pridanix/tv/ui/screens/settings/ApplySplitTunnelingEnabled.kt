/*
 * Saves the split-tunneling switch, starts a new split-tunneling info collection, and sets the
 * flag in the UI state right away.
 */
package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

internal fun SettingsTvViewModel.applySplitTunnelingEnabled(isEnabled: Boolean) {
    (snapBehavior.preferences as VpnPreferencesManager).preferences.edit().putBoolean("IsSplitTunnelingEnabled", isEnabled).apply()
    // Each call launches another collector, and its later updates to isSplitTunnelingEnabled can
    // replace the value set below.
    viewModelScope.launch { collectSplitTunnelingInfo() }
    mutableUiState.update { it.copy(isSplitTunnelingEnabled = isEnabled) }
}
