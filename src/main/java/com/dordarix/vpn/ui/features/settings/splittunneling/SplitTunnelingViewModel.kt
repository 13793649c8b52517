package com.dordarix.vpn.ui.features.settings.splittunneling

import androidx.compose.foundation.gestures.snapping.b_2
import app.holder.FeatureMapper
import app.ui.map.BaseViewModel
import app.ui.state.AppInfo
import app.ui.state.SplitTunnelingState
import app.ui.util2.InstalledAppsRepository
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.usecase.SplitTunnelingInfoUseCase
import dispatch.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The split tunnelling screen: the stored switches ([splitTunnelingState], read through
 * [installedAppsUseCase] and [splitTunnelingInfoMapper]) and the installed apps with the excluded
 * ones selected. Each event runs its action class (SplitTunnelingEnabledAction, ...).
 */
class SplitTunnelingViewModel(
    internal val installedAppsUseCase: SplitTunnelingInfoUseCase,
    internal val savedApps: b_2,
    internal val splitTunnelingInfoMapper: FeatureMapper,
    internal val settingsRepository: InstalledAppsRepository,
    internal val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {
    internal val splitTunnelingState = MutableStateFlow(SplitTunnelingState(false, false, 0, false))
    val splitTunneling: StateFlow<SplitTunnelingState> = splitTunnelingState.asStateFlow()

    internal val installedApps = MutableStateFlow<List<AppInfo>>(emptyList())
    val apps: StateFlow<List<AppInfo>> = installedApps.asStateFlow()

    /** True until the installed apps have been listed once. */
    internal val isLoading = MutableStateFlow(true)

    init {
        launchTask { SplitTunnelingInfoAction(this@SplitTunnelingViewModel)() }
        launchTask {
            val apps = settingsRepository.getInstalledApps()
            val savedSelected = savedApps.preferencesManager.getSelectedApps()?.toSortedSet() ?: emptySet()
            installedApps.value = apps.map { it.copy(isSelected = savedSelected.contains(it.packageName)) }
            isLoading.value = false
        }
    }

    fun handleUserEvent(event: SplitTunnelingEvent) {
        when (event) {
            is SplitTunnelingEnabledClicked -> launchTask { SplitTunnelingEnabledAction(this@SplitTunnelingViewModel, event.isEnabled)() }
            is AutoExcludeAppsClicked -> launchTask { AutomaticallyExcludeAppsAction(this@SplitTunnelingViewModel, event.isEnabled)() }
            is HideSystemAppsClicked -> launchTask { HideSystemAppsAction(this@SplitTunnelingViewModel, event.isEnabled)() }
            is SaveClickedEvent -> launchTask {
                @Suppress("UNCHECKED_CAST")
                SaveSplitTunnelingAction(this@SplitTunnelingViewModel, event.apps as List<AppInfo>)()
            }
            is ClearSelectionClicked -> installedApps.value = installedApps.value.map { it.copy(isSelected = false) }
        }
    }

    /** Leaves the screen once the selection is saved. */
    internal fun finish() = navigateBack()
}

/** The settings store behind [b_2] (kind 28), as the split tunnelling actions read it. */
internal val b_2.preferencesManager: VpnPreferencesManager
    get() = t as VpnPreferencesManager

/** Stores the excluded package names. */
internal fun b_2.setSelectedApps(packages: Set<String>) = q(packages)
