package pridanix.tv.ui.screens.splittunneling

import androidx.compose.runtime.MutableState
import backhandling.BackPressOwner
import kotlinx.coroutines.yield

internal suspend fun ExcludeAppsTvScreenBackPress(
    onBackPressedDispatcher: BackPressOwner?,
    backPressHandled: MutableState<Boolean>
) {
    // Lets other queued coroutines run before the back press is forwarded.
    yield()
    onBackPressedDispatcher?.dispatcher.onBackPressed()
    backPressHandled.value = false
}
