package androidx.compose.foundation.pager

import androidx.compose.runtime.MutableState
import pridanix.tv.ui.screens.home.model.HomeScreenButtonType

/**
 * The app's minifier-merged header-button actions (they only borrowed this library package): the
 * TV home header's log-in (kind 1) and sign-up (kind 2) clicks record which button was clicked in
 * [buttonType] and set [state], then run [action]. Written from its caller (ConnectionItemContent).
 */
class e_2(
    @JvmField val action: () -> Unit,
    @JvmField val buttonType: MutableState<HomeScreenButtonType>,
    @JvmField val state: MutableState<Boolean>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        buttonType.value = if (kind == 1) HomeScreenButtonType.LOG_IN else HomeScreenButtonType.SIGN_UP
        state.value = true
        action()
    }
}
