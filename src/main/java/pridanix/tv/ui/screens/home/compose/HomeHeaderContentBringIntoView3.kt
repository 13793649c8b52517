/*
 * Suspends until the stored requester has asked its parents to scroll its content into view. The
 * CoroutineScope argument is unused.
 */
package pridanix.tv.ui.screens.home.compose

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

internal class HomeHeaderContentBringIntoView3(
    val bringIntoViewRequester: BringIntoViewRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
		bringIntoViewRequester.bringIntoView()
	}
}
