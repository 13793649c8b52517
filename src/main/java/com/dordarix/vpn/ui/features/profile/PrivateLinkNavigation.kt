/*
 * Fetches a private link of the given type and passes it on for opening, showing a loading state
 * while the request runs.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.domain.model.PrivateLinkType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import app.ui.map.BaseUiStateLoaded
import app.ui.map.LoadingState
import kotlinx.coroutines.flow.onStart

fun ProfileViewModel.getPrivateLinkAndNavigate(privateLinkType: PrivateLinkType) {
    viewModelScope.launch {
        authUseCase.authRepository.getPrivateLink(privateLinkType)
            .onStart { uiState.update { LoadingState } }
            .catch {
                Logger.tag("ProfileViewModel")
                Logger.d(it.message ?: "")
                uiState.update { BaseUiStateLoaded }
            }
            .collect { privateLinkUri ->
                // The collector's variant 1 clears loading and opens the link in the web view.
                ProfileStateCollector(this@getPrivateLinkAndNavigate, 1).emit(
                    privateLinkUri?.link ?: run {
                        // A null result or null link skips emit and restores the loaded state; the
                        // return ends only this emission, not the collection.
                        uiState.update { BaseUiStateLoaded }
                        return@collect
                    }
                )
            }
    }
}
