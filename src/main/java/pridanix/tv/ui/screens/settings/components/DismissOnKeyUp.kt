/*
 * Handles key events to dismiss on key release. When enabled, a key-up event calls onDismiss and
 * is reported as consumed. When disabled, or for any other event type, it returns false.
 */
package pridanix.tv.ui.screens.settings.components

import androidx.compose.ui.input.key.KeyEvent as b_2
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

class DismissOnKeyUp(
    val onDismiss: () -> Unit,
    val enabled: Boolean
) : Function1<b_2, Boolean> {
    override fun invoke(keyEvent: b_2): Boolean {
        val event = keyEvent
        if (!this.enabled) {
            return false
        }
        // Event type 1 is a key-up event.
        return if (event.type == KeyEventType.KeyUp) {
            this.onDismiss()
            true
        } else {
            false
        }
    }
}
