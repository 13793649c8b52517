package pridanix.tv.ui.screens.home.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import functions.ActionFunction

/**
 * The click action of an A-B letter-range chip (HomeListItemContent variant 0, kind 0): the chip's
 * range becomes the selected one, as HomeScreenKt's NavigationButton onClick does. The requester is
 * only a remember key of the caller.
 */
class SelectionAction(
    val requester: FocusRequester,
    val item: Any?,
    val selectedState: MutableState<*>,
    val kind: Int,
) : ActionFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind != 0) throw IllegalArgumentException("SelectionAction kind $kind")
        (selectedState as MutableState<Any?>).value = item
        return Unit
    }
}
