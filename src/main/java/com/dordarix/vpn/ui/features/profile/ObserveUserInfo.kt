package com.dordarix.vpn.ui.features.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import uistate.BaseUiState

fun ProfileViewModel.getUserInfo() {
    viewModelScope.launch {
        // The map only logs how many prefixes have a false second value. It always passes userInfo
        // through unchanged.
        userUseCase.observeUserInfo()
            .map { userInfo ->
                prefsHolder.observeOpenVpnProfilesUniquePrefix().firstOrNull()?.let { shortUsers ->
                    val filteredUsers = shortUsers.filter { it.second == false }
                    Logger.tag("ProfileViewModel")
                    Logger.d("observeOpenVpnProfilesUniquePrefix: ${filteredUsers.size}")
                }
                userInfo
            }
            .catch {
                Logger.tag("ProfileViewModel")
                Logger.d(it.message ?: "")
                _uiState.update { BaseUiState.Error }
            }
            .collect { userInfo ->
                _longUserUid.value = userInfo?.uid.orEmpty()
                // A null userInfo sets both uids to empty strings.
                _shortUserUid.value = userInfo?.shortUid.orEmpty()
            }
    }
}
