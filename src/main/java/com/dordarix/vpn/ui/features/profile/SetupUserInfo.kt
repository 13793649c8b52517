/*
 * Reads the user's login information and applies it to the profile state.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun ProfileViewModel.setupUserInfo() {
    viewModelScope.launch {
        getUserLoginInformationInteractor.execute()
            .catch {
                // Any error marks the user as not registered, and copy keeps every other profile
                // field as it was.
                mutableProfileState.update { state ->
                    state.copy(isNotRegistered = true)
                }
            }
            // Each (registered, logged in) pair is applied by the collector's variant 0.
            .collect(ProfileStateCollector(this@setupUserInfo, 0))
    }
}
