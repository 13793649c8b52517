/*
 * Treats any registration lookup error as the user being unregistered.
 */
package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update

internal fun SettingsTvViewModel.onIsRegisteredError(e: Throwable) {
    mutableUiState.update { it.copy(isUserRegistered = false) }
}
