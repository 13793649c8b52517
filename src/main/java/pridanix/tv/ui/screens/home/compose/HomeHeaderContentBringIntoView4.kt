/*
 * Wraps one bringIntoView call as a suspend function object and ignores the passed CoroutineScope.
 * It finishes when the scroll request completes.
 */
package pridanix.tv.ui.screens.home.compose

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

internal class HomeHeaderContentBringIntoView4(
    val bringIntoViewRequester: BringIntoViewRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
		bringIntoViewRequester.bringIntoView()
	}
}
