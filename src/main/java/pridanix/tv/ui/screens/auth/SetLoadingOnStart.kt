package pridanix.tv.ui.screens.auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Handles the onStart logic for getAuthLink(). Shows loading before first emission. */
internal class SetLoadingOnStart(private val viewModel: AuthTvViewModel) {
    suspend operator fun invoke(collector: FlowCollector<AuthLink>) {
        // Collector is unused; loading shows before the repository flow emits anything.
        viewModel.uiStateFlow.update { it.copy(isLoading = true) }
    }
}
