package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.applyAutoConnectToggle(isEnabled: Boolean) {
    snapBehavior.preferences.preferences.putBoolean(
        "IS_AUTO_CONNECT_ENABLED",
        isEnabled,
    )
    // UI state updates only after the preference write returns.
    uiState3.update { it.copy(isAutoConnectEnabled = isEnabled) }
}
