package pridanix.tv.ui.screens.settings.components

import d0.b_2
import d0.c_2

class DismissOnKeyUp(
    val onDismiss: () -> Unit,
    val enabled: Boolean
) : Function1<b_2, Boolean> {
    /**
     * Returns true only when onDismiss ran; while disabled, every event gets false.
     */
    override fun invoke(keyEvent: b_2): Boolean {
        val event = keyEvent.a
        if (!this.enabled) {
            return false
        }
        // Event type 1 is a key-up event.
        return if (c_2.c(event) == 1) {
            this.onDismiss()
            true
        } else {
            false
        }
    }
}
