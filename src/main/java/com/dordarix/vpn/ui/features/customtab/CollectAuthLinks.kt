/*
 * Drains the sign-up repository's auth-links flow and ignores its values; an upstream error is
 * logged and sets the UI state to loaded.
 */
package com.dordarix.vpn.ui.features.customtab

import app.ui.map.BaseUiStateLoaded
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import timber.log.Timber as Logger

suspend fun BaseCustomTabViewModel.collectAuthLinks() {
    signUpUseCase!!.authRepository.getAuthLinks()
        .catch { throwable ->
            Logger.tag(BaseCustomTabViewModel::class.simpleName.orEmpty())
            Logger.d(throwable.message.orEmpty())
            uiState.update { BaseUiStateLoaded }
        }.collect { }
}
