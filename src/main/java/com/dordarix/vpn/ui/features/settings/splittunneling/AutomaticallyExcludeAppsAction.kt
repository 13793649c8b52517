/*
 * Writes the flag to preferences and into the shared split tunneling state, then reloads the app
 * list in a view model task and marks again the apps that were saved as selected.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling

/**
 * Stores the automatic app exclusion setting, updates the state and reloads the installed apps.
 */
internal class AutomaticallyExcludeAppsAction(private val viewModel: SplitTunnelingViewModel, private val isEnabled: Boolean) {
    internal suspend operator fun invoke() {
        viewModel.savedApps.preferencesManager.preferences.edit().putBoolean("IsAutomaticallyExcludeAppsEnabled", isEnabled).apply()
        viewModel.splitTunnelingState.value = viewModel.splitTunnelingState.value.copy(isManualOnlyEnabled = isEnabled)
        viewModel.launchTask {
            val apps = viewModel.settingsRepository.getInstalledApps()
            // A missing saved selection becomes an empty set, so every reloaded app ends up
            // unselected.
            val savedSelected = viewModel.savedApps.preferencesManager.getSelectedApps()?.toSortedSet() ?: emptySet()
            viewModel.installedApps.value = apps.map { it.copy(isSelected = savedSelected.contains(it.packageName)) }
            // Loading clears only after the new list is published.
            viewModel.isLoading.value = false
        }
    }
}
