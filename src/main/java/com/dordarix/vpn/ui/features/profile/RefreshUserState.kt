/*
 * Re-reads the user's state and forwards each non-null result to the profile state; errors are
 * only logged, so the UI state is left unchanged.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber as Logger

fun ProfileViewModel.refreshUserState() {
    viewModelScope.launch {
        contactUsUseCase.contactRepository.getMyState()
            .catch {
                Logger.tag("ProfileViewModel")
                Logger.d("refreshUserState: ${it.message}")
            }
            .collect { contactData ->
                if (contactData != null) {
                    ProfileStateCollector(this@refreshUserState, 5).emit(contactData)
                }
            }
    }
}
