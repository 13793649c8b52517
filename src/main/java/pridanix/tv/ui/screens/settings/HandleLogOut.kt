/*
 * Calls logout on animationSpec.t. The finally block marks the UI state as logged out even when
 * logout throws, and the exception still propagates.
 */
package pridanix.tv.ui.screens.settings

import com.dordarix.vpn.data.webservice.AuthenticationManager
import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.handleLogOut() = try {
    (animationSpec.t as AuthenticationManager).logout()
} finally {
    mutableUiState.update { it.copy(isLoggedOut = true) }
}
