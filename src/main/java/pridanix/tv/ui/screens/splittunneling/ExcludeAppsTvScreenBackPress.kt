/*
 * Dispatches a back press to the owner's dispatcher, then resets the handled flag.
 */
package pridanix.tv.ui.screens.splittunneling

import androidx.compose.runtime.MutableState
import androidx.activity.OnBackPressedDispatcherOwner as BackPressOwner
import kotlinx.coroutines.yield

internal suspend fun ExcludeAppsTvScreenBackPress(
    onBackPressedDispatcher: BackPressOwner?,
    backPressHandled: MutableState<Boolean>
) {
    // Suspends once so other pending coroutines on this dispatcher run before the press is
    // dispatched.
    yield()
    onBackPressedDispatcher?.onBackPressedDispatcher?.onBackPressed()
    backPressHandled.value = false
}
