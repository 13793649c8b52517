/*
 * One callback class serves several listeners, chosen by actionKind. Kinds 0 and 2 act on
 * FocusState gaining focus, and kind 1 acts on a swipe value other than Settled. Any other kind
 * just runs onAction.
 */
package pridanix.tv.ui.screens.settings.components

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.focus.FocusState

// actionKind selects which of the callback behaviours below this instance performs.
class FocusDismissCallback(
    val actionKind: Int,
    val onAction: () -> Unit
) : Function1<Any, Any> {
    /**
     * The cast depends on the kind, so passing a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any): Any {
        when (actionKind) {
            0 -> {
                if ((value as FocusState).isFocused) {
                    onAction()
                }
                return Unit
            }
            1 -> {
                if ((value as SwipeToDismissBoxValue) != SwipeToDismissBoxValue.Settled) {
                    onAction()
                }
                // Kind 1 returns true whether or not onAction ran, so a Settled value also returns
                // true.
                return java.lang.Boolean.TRUE
            }
            2 -> {
                if ((value as FocusState).isFocused) {
                    onAction()
                }
                return Unit
            }
            else -> return onAction()
        }
    }
}
