package com.dordarix.vpn.ui.features.customtab

import kotlinx.coroutines.withContext

suspend fun BaseCustomTabViewModel.handleOnSignInClicked(exchangeToken: String) {
    signInUseCase(exchangeToken)
    withContext(dispatchers.default) {
        onSignInSuccess()
    }
}
