/*
 * Fetches an auth link and hands it to AuthTvEventCollector, showing loading on start and flagging
 * network or code-generation failures through CatchAuthLinkError.
 */
package pridanix.tv.ui.screens.auth

import com.dordarix.vpn.data.repository.getAuthLink
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Internal helper: owns the inner collect block for getAuthLink(). */
internal class RequestAuthLinkCollection(private val viewModel: AuthTvViewModel) {
    suspend operator fun invoke() {
        // Because onCompletion comes after catch, loading is cleared after success, a caught error
        // or cancellation alike.
        viewModel.userRepository.repository.getAuthLink()
            .onStart { SetLoadingOnStart(viewModel)(this) }
            .catch { cause -> CatchAuthLinkError(viewModel)(this, cause) }
            .onCompletion { cause -> ClearLoadingOnCompletion(viewModel)(this, cause) }
            .collect(AuthTvEventCollector(viewModel, 0))
    }
}
