/*
 * Hosts the excluded-apps screen. Content collects the view model's app list and loading flag as
 * lifecycle-aware state, renders them with InstalledAppsList, and routes back clicks to the view
 * model.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.InstalledAppsList

class ExcludedAppsFragment :
    ExcludedAppsFragmentBase<ExcludedAppsViewModel>() {
    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment.
     */
    override val viewModel: ExcludedAppsViewModel by viewModels()

    @Composable
    override fun Content() {
        val apps by viewModel.apps.collectAsStateWithLifecycle()
        val loading by viewModel.loading.collectAsStateWithLifecycle()

        InstalledAppsList(
            installedApps = apps,
            isLoading = loading,
            onBackClicked = viewModel::handleOnBackClicked,
            null,
        )
    }
}
