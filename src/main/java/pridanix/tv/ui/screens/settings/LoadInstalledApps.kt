package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.ui.util.AppUtils
import java.util.TreeSet

internal suspend fun SettingsTvViewModel.loadInstalledApps() {
    val apps = autoConnectSettings.getInstalledApps()
    // A null selection becomes an empty set; TreeSet keeps package names sorted and unique.
    val excludedApps = snapBehavior.preferences.getSelectedApps()
        ?.toCollection(TreeSet())
        ?: emptySet()
    AppUtils.updateState(uiState3) {
        copy(installedApps = apps, excludedApps = excludedApps)
    }
}
