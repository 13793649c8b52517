/*
 * Invoking it suspends on bringIntoView for the stored requester and returns Unit, as the other
 * wrappers do, ignoring the scope.
 */
package pridanix.tv.ui.screens.home.compose

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

internal class HomeHeaderContentBringIntoView6(
    val bringIntoViewRequester: BringIntoViewRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
		bringIntoViewRequester.bringIntoView()
	}
}
