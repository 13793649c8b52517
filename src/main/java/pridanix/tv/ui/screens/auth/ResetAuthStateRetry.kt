package pridanix.tv.ui.screens.auth

import kotlinx.coroutines.flow.update

/**
 * When onRetry invoked, reset connection error and try again
 */
internal class ResetAuthStateRetry(private val receiver: AuthTvViewModel) : () -> Unit {
    override fun invoke() {
        // Cleared before requesting again; a new offline failure sets it back.
        receiver.uiStateFlow.update {
            it.copy(isInternetNotAvailable = false)
        }
        receiver.getAuthLink()
    }
}
