package pridanix.tv.ui.screens.settings

import java.util.TreeSet

internal suspend fun SettingsTvViewModel.handleAppExcluded() {
    // Only rows marked selected count; the TreeSet drops duplicate package names.
    val excludedApps = uiState3.value.installedApps
        .filter { it.isSelected }
        .map { it.packageName }
    snapBehavior.setExcludedApps(TreeSet(excludedApps))
}
