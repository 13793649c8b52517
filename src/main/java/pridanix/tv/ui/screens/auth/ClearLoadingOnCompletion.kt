package pridanix.tv.ui.screens.auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Clears loading state once the upstream completes (success, failure, or cancellation). */
internal class ClearLoadingOnCompletion(private val viewModel: AuthTvViewModel) {
    /**
     * Runs for every cause, including null on success, so loading always resets.
     */
    suspend operator fun invoke(collector: FlowCollector<AuthLink>, cause: Throwable?) {
        viewModel.uiStateFlow.update { it.copy(isLoading = false) }
    }
}
