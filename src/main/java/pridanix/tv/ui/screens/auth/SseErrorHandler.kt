package pridanix.tv.ui.screens.auth

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * On TV, when the SSE connection errors, logs it and requests a new auth link
 */
internal class SseErrorHandler(private val viewModel: AuthTvViewModel) {
    suspend operator fun invoke(collector: FlowCollector<String>, cause: Throwable) {
        Timber.tag("TvAuthViewModel")
        Timber.d("SSE error: $cause")
        // Error is not rethrown; requesting a fresh auth link is the only recovery.
        viewModel.getAuthLink()
    }

}
