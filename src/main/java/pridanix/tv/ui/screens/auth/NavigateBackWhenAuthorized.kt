package pridanix.tv.ui.screens.auth

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * On TV, once the auth token has been received and the state is authorized,
 * waits 2 seconds and then navigates back.
 */
internal class NavigateBackWhenAuthorized(
    private val uiState: State<AuthTvScreenState>,
    private val onNavigateBack: () -> Unit
) {
    suspend operator fun invoke() {
        // State is read once; if not yet authorized, returns at once without waiting or
        // navigating.
        if (uiState.value.isAuthorized) {
            delay(2000)
            onNavigateBack()
        }
    }

}
