package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.collectHelpUsImproveInfo() {
    // Key must match applyHelpUsImproveToggle; a missing key reads as disabled.
    val isEnabled = snapBehavior.preferences.preferences
        .getBoolean("IsHelpUsImprovedEnabled", false)
    uiState3.update { it.copy(isHelpUsImproveEnabled = isEnabled) }
}
