/*
 * Saves the package names of the checked apps, updates the excluded count and the published app
 * list, then finishes the screen on the IO dispatcher.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling

import app.ui.state.AppInfo
import kotlinx.coroutines.withContext

internal class SaveSplitTunnelingAction(private val viewModel: SplitTunnelingViewModel, private val apps: List<AppInfo>) {
    internal suspend operator fun invoke() {
        val selectedPackages = apps.filter { it.isSelected }.map { it.packageName }
        // The sorted set gives a stable order and drops duplicate package names before saving.
        viewModel.savedApps.setSelectedApps(selectedPackages.toSortedSet())
        val newState = viewModel.splitTunnelingState.value.copy(excludedAppsSize = apps.count { it.isSelected })
        viewModel.splitTunnelingState.value = newState
        viewModel.installedApps.tryEmit(apps)
        withContext(viewModel.dispatcherProvider.io) { viewModel.finish() }
    }
}
