package pridanix.tv.ui.screens.auth

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * On TV, when the SSE connection errors, logs it and requests a new auth link
 */
internal class SseErrorHandler(private val viewModel: AuthTvViewModel) {
    suspend operator fun invoke(collector: FlowCollector<String>, cause: Throwable) {
        Logger.tag("TvAuthViewModel")
        Logger.log("SSE error: $cause")
        // Error is not rethrown; requesting a fresh auth link is the only recovery.
        viewModel.getAuthLink()
    }

}
