package pridanix.tv.ui.screens.allservers

import androidx.compose.runtime.MutableState

/**
 * The TV home items' connect callback (kind 1 the header, 2 the last-connections item, 3 the
 * all-countries item): sets [state] and passes the value on to [action]. Written from its callers
 * (ConnectionItemContent, MapItemContent, ServerGridItemContent).
 */
class ServerGridItemContentToggle(
    @JvmField val action: Function1<*, *>,
    @JvmField val state: MutableState<Boolean>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        state.value = true
        (action as (Any?) -> Any?)(value)
    }
}
