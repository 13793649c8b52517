package com.dordarix.vpn.ui.features.profile

import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.domain.model.PrivateLinkType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import uistate.BaseUiState

fun ProfileViewModel.getPrivateLinkAndNavigate(privateLinkType: PrivateLinkType) {
    viewModelScope.launch {
        // A thrown exception ends this flow, and the catch below only sets the screen-wide error
        // state without emitting a link event.
        authUseCase.authRepository.getPrivateLink(privateLinkType)
            .catch {
                Logger.tag("ProfileViewModel")
                Logger.d(it.message ?: "")
                _uiState.update { BaseUiState.Error }
            }
            .collect { privateLinkUri ->
                when (privateLinkUri) {
                    is Loading -> {

                    }

                    is Error -> {
                        // Errors become one-shot events on the link flow, so uiState is left
                        // unchanged.
                        _privateLinkFlow.emit(
                            Event(
                                ErrorMessage(privateLinkUri.message.toString())
                            )
                        )
                    }

                    is Success<String> -> {
                        // Null data returns from this collect call without emitting anything, so
                        // nothing is opened.
                        _privateLinkFlow.emit(
                            Event(
                                HrefItem((privateLinkUri.data ?: return@collect).toUri())
                            )
                        )
                    }

                    is Empty -> {}
                }
            }
    }
}
