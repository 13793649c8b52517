/*
 * Keeps excludedAppsCount equal to the size of each emitted excluded-apps collection, and suspends
 * for as long as that flow stays active.
 */
package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.observeExcludedAppsCount() {
    (snapBehavior.preferences as VpnPreferencesManager).observeSplitTunnelingExcludedApps().collect { excludedApps ->
        mutableUiState.update { it.copy(excludedAppsCount = excludedApps.size) }
    }
}
