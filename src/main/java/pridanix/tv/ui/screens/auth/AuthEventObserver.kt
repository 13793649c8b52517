/*
 * Watches the repository's SSE auth stream for the current user code and passes each auth token to
 * AuthTvEventCollector; on error, SseErrorHandler requests a new auth link.
 */
package pridanix.tv.ui.screens.auth

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Internal helper: owns the inner collect block for observeAuthEvent(). */
internal class AuthEventObserver(private val viewModel: AuthTvViewModel) {
    suspend operator fun invoke() {
        // Read once, so a refreshed code is only watched after a new call.
        val userCode = viewModel.uiStateFlow.value.userCode
        val deviceRepository = viewModel.userRepository.repository
        // flowOn moves only the SSE reading and mapping to io; catch and collect stay on the
        // caller's context.
        deviceRepository.observeAuthSseEvent(userCode).map { it.authToken }
            .flowOn(deviceRepository.dispatcherProvider.io)
            .catch { cause -> SseErrorHandler(viewModel)(this, cause) }
            .collect(AuthTvEventCollector(viewModel, 1))
    }
}
