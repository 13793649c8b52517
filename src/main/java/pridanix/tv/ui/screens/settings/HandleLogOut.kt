package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.handleLogOut() = try {
    animationSpec.logout()
} finally {
    // Marked logged out even if logout throws; the exception still propagates.
    uiState3.update { it.copy(isLoggedOut = true) }
}
