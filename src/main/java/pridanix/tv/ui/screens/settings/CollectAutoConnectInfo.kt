package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.collectAutoConnectInfo() {
    val isEnabled = snapBehavior.preferences.isAutoConnectEnabled()
    val networkType = snapBehavior.preferences.getAutoConnectNetworkType()
    // Both fields change in one update, so observers never see only one applied.
    uiState3.update {
        it.copy(
            isAutoConnectEnabled = isEnabled,
            autoConnectNetworkType = networkType,
        )
    }
}
