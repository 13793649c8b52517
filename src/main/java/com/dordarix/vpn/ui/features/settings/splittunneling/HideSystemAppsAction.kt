/*
 * Stores whether system apps are hidden and copies that into the shared state. It then rebuilds
 * the installed app list in a view model task, restoring selections from saved preferences.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling

internal class HideSystemAppsAction(private val viewModel: SplitTunnelingViewModel, private val isEnabled: Boolean) {
    internal suspend operator fun invoke() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the reload below does not wait for the write.
        viewModel.savedApps.preferencesManager.preferences.edit().putBoolean("isHideSystemAppsEnabled", isEnabled).apply()
        viewModel.splitTunnelingState.value = viewModel.splitTunnelingState.value.copy(hideSystemApps = isEnabled)
        viewModel.launchTask {
            val apps = viewModel.settingsRepository.getInstalledApps()
            val savedSelected = viewModel.savedApps.preferencesManager.getSelectedApps()?.toSortedSet() ?: emptySet()
            viewModel.installedApps.value = apps.map { it.copy(isSelected = savedSelected.contains(it.packageName)) }
            viewModel.isLoading.value = false
        }
    }
}
