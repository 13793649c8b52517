package pridanix.tv.ui.screens.auth

import kotlinx.coroutines.flow.update

/**
 * Saves the auth token locally, then marks the TV UI as authorized.
 */
internal class HandleAuthToken(private val viewModel: AuthTvViewModel, private val token: String) {
    /**
     * Saving comes first: if it throws, isAuthorized stays false and no navigation follows.
     */
    internal suspend operator fun invoke() {
        // 1. Save locally
        viewModel.authUseCase.authRepository.saveAccessAndRefreshTokens(token)

        // 2. Notify TV UI
        viewModel.uiStateFlow.update { it.copy(isAuthorized = true) }
    }
}
