/*
 * Loads the installed apps and marks those whose package names appear in the stored selection. It
 * exposes the list and a loading flag as read-only state flows, and the flag drops to false right
 * after the list is published. On back, the selected package names are collected into a sorted set
 * and passed to excludedAppsRepository.q, and then a UI event is emitted on the IO dispatcher.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps

import androidx.lifecycle.viewModelScope
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import dispatch.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.state.AppInfo
import app.ui.util2.InstalledAppsRepository

class ExcludedAppsViewModel(
    private val excludedAppsRepository: androidx.compose.foundation.gestures.snapping.b_2,
    private val installedAppsProvider: InstalledAppsRepository,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    private val mutableApps = MutableStateFlow<List<AppInfo>>(emptyList())
    val apps: StateFlow<List<AppInfo>> = mutableApps.asStateFlow()

    private val mutableLoading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    init {
        viewModelScope.launch {
            val installedApps = installedAppsProvider.getInstalledApps()
            // A null stored selection counts as no apps chosen, so every installed app starts
            // unselected.
            val selectedApps = (excludedAppsRepository.t as VpnPreferencesManager).getSelectedApps()?.toSortedSet() ?: emptySet()
            mutableApps.value = installedApps.map { app ->
                app.copy(isSelected = selectedApps.contains(app.packageName))
            }
            mutableLoading.value = false
        }
    }

    fun handleOnBackClicked(apps: List<AppInfo>) {
        viewModelScope.launch {
            val excluded = apps.filter { it.isSelected }.map { it.packageName }.toSortedSet()
            excludedAppsRepository.q(excluded)

            withContext(dispatcherProvider.io) {
                emitUiEvent()
            }
        }
    }
}
