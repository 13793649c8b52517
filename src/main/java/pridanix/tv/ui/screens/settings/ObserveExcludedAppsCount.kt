package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.observeExcludedAppsCount() {
    // Suspends until the flow ends; the count follows each emitted set.
    snapBehavior.preferences.observeSplitTunnelingExcludedApps().collect { excludedApps ->
        uiState3.update { it.copy(excludedAppsCount = excludedApps.size) }
    }
}
