package pridanix.tv.ui.screens.auth

import com.dordarix.vpn.ui.util.updateState
import kotlinx.coroutines.delay

/**
 * Countdown timer for the auth code, updates user interface every second
 */
internal class AuthCountdown(
    private val startFrom: Long,
    private val viewModel: AuthTvViewModel
) {
    suspend operator fun invoke() {
        var remainingTime = startFrom
        while (remainingTime > 0) {
            viewModel.uiStateFlow.updateState {
                copy(remainingTimeSeconds = remainingTime)
            }
            // Example: startFrom 3 shows 3, 2, 1, a second each, then refreshes; zero or less
            // refreshes immediately.
            delay(1000)
            remainingTime--
        }
        // Code expired, request refresh
        viewModel.getAuthLink()
    }
}
