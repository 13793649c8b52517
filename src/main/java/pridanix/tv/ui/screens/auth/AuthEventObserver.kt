package pridanix.tv.ui.screens.auth

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** Internal helper: owns the inner collect block for observeAuthEvent(). */
internal class AuthEventObserver(private val viewModel: AuthTvViewModel) {
    suspend operator fun invoke() {
        // userCode is captured once; later changes are not observed.
        val userCode = viewModel.uiStateFlow.value.userCode
        val deviceRepository = viewModel.observeAuthEventUseCase.deviceRepository
        deviceRepository.observeAuthEvents(userCode)
            .flowOn(deviceRepository.dispatcherProvider.io)
            .catch { cause -> SseErrorHandler(viewModel)(this, cause) }
            .collect(AuthTvEventCollector(viewModel, 1))
    }
}
