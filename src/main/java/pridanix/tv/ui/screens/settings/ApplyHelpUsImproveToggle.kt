package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.applyHelpUsImproveToggle(isEnabled: Boolean) {
    // Same key collectHelpUsImproveInfo reads; change both together.
    snapBehavior.preferences.preferences.putBoolean("IsHelpUsImprovedEnabled", isEnabled)
    uiState3.update { it.copy(isHelpUsImproveEnabled = isEnabled) }
}
