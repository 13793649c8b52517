package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState

/**
 * The app's minifier-merged setter lambdas (they only borrowed this library package): each stores
 * the value it is called with in the captured [state]. Kinds 7 and 8 are the TV home items' city
 * callbacks (MapItemContent, ServerGridItemContent), 15 the auto-connect drawer's cancel-button
 * focus callback (AutoConnectNetworkDrawer). Written from its callers.
 */
class l_2(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
