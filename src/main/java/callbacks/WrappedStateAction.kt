package callbacks

import androidx.compose.runtime.MutableState

/**
 * The TV home items' log-in callback (kind 3 the last-connections item, 4 the all-countries item):
 * sets [state], then runs [action]. Written from its callers (MapItemContent, ServerGridItemContent).
 */
class WrappedStateAction(
    @JvmField val action: () -> Unit,
    @JvmField val state: MutableState<Boolean>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = true
        action()
    }
}
