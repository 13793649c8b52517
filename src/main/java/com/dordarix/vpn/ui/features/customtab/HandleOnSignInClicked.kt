/*
 * Saves tokens from an exchange token, then navigates back on the main dispatcher.
 */
package com.dordarix.vpn.ui.features.customtab

import kotlinx.coroutines.withContext

fun BaseCustomTabViewModel.handleOnSignInClicked(exchangeToken: String) = launchTask {
    signInUseCase?.authRepository?.saveAccessAndRefreshTokens(exchangeToken)
    withContext(dispatchers.main) {
        navigateBack()
    }
}
