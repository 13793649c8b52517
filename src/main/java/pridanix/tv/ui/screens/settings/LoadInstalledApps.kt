/*
 * Marks each installed app as selected when its package name is in the stored excluded set, and
 * records the size of that set.
 */
package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.ui.util.updateState
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import java.util.TreeSet

internal suspend fun SettingsTvViewModel.loadInstalledApps() {
    val apps = autoConnectSettings.getInstalledApps()
    val excludedApps = (snapBehavior.preferences as VpnPreferencesManager).getSelectedApps()
        ?.toCollection(TreeSet())
        ?: emptySet()
    mutableUiState.updateState {
        copy(installedApps = apps.map { it.copy(isSelected = it.packageName in excludedApps) }, excludedAppsCount = excludedApps.size)
    }
}
