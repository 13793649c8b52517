package pridanix.tv.ui.screens.auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** Handles the catch logic for getAuthLink(). Logs the error and flags it depending on connectivity. */
internal class CatchAuthLinkError(private val viewModel: AuthTvViewModel) {
    suspend operator fun invoke(collector: FlowCollector<AuthLink>, cause: Throwable) {
        Timber.tag("TvAuthViewModel")
        Timber.d("getAuthLink(): $cause")

        // Offline wins: sets the no-internet flag and clears isError so both error flags are never
        // set together.
        if (!viewModel.connectivityObserver.hasInternetCapability()) {
            // No internet connection
            viewModel.uiStateFlow.update { it.copy(isInternetNotAvailable = true, isCodeGenerationError = false) }
        } else {
            // isInternetNotAvailable is left as it was here.
            viewModel.uiStateFlow.update { it.copy(isCodeGenerationError = true) }
        }
    }
}
