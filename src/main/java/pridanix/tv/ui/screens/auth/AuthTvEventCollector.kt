package pridanix.tv.ui.screens.auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * The collect blocks of the auth steps: kind 0 receives an [AuthLink] (shows the code and QR, then
 * restarts the countdown and the SSE subscription), kind 1 an exchange token from the SSE stream
 * (saved by [HandleAuthToken]).
 */
internal class AuthTvEventCollector(private val viewModel: AuthTvViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as AuthLink
                viewModel.uiStateFlow.update {
                    it.copy(
                        userCode = data.userCode,
                        activationUri = data.activationUri.removePrefix("https://"),
                        activationUriComplete = data.activationUriComplete,
                        qrCodeBitmap = data.qrCodeBitmap,
                        remainingTimeSeconds = data.remainingTimeSeconds,
                        isInternetNotAvailable = false,
                    )
                }
                viewModel.startCountdown(data.remainingTimeSeconds)
                viewModel.observeAuthEvent()
            }
            else -> HandleAuthToken(viewModel, value as String)()
        }
    }
}
