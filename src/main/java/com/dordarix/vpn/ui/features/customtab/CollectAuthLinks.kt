package com.dordarix.vpn.ui.features.customtab

import app.ui.map.BaseUiStateLoaded
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import logging.Logger

suspend fun BaseCustomTabViewModel.collectAuthLinks() {
    signUpUseCase()
        .catch { throwable ->
            Logger.tag(BaseCustomTabViewModel::class.simpleName.orEmpty())
            Logger.log(throwable.message.orEmpty())
            uiState.update { BaseUiStateLoaded }
        }.collect { }
}
