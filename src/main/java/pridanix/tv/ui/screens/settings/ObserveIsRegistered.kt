/*
 * Collects the registration status into isUserRegistered and passes any flow error to
 * onIsRegisteredError.
 */
package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.observeIsRegistered() {
    contactUsUseCase.observeContactInfo()
        .catch { e -> onIsRegisteredError(e) }
        .collect { isRegistered ->
            mutableUiState.update { it.copy(isUserRegistered = isRegistered as Boolean) }
        }
}
