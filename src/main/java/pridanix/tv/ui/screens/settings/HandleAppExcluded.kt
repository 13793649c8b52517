/*
 * Puts the package names of the selected installed apps into a sorted TreeSet with no duplicates
 * and passes it to snapBehavior.q.
 */
package pridanix.tv.ui.screens.settings

import java.util.TreeSet

internal suspend fun SettingsTvViewModel.handleAppExcluded() {
    val excludedApps = mutableUiState.value.installedApps
        .filter { it.isSelected }
        .map { it.packageName }
    snapBehavior.q(TreeSet(excludedApps))
}
