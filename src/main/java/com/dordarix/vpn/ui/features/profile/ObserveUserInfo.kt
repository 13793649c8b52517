/*
 * Loads the user's information and hands each result to the profile state; on failure it logs the
 * message and puts the UI back in its loaded state.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import app.ui.map.BaseUiStateLoaded

fun ProfileViewModel.getUserInfo() {
    viewModelScope.launch {
        userUseCase.getUserInfo()
            .catch {
                Logger.tag("ProfileViewModel")
                // A null message is logged as an empty string.
                Logger.d(it.message ?: "")
                uiState.update { BaseUiStateLoaded }
            }
            // Each emission is mapped to UserInformation and stored by the collector's variant 2.
            .collect(UserInfoCollector(ProfileStateCollector(this@getUserInfo, 2), this@getUserInfo))
    }
}
