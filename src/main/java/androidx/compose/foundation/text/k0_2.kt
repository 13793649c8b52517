package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState
import functions.ActionCallback

/**
 * The app's minifier-merged setter callback (it only borrowed this library package): stores the
 * value it is called with in the captured [state]. Kind 3 is the auto-connect drawer rows' focus
 * callback (AutoConnectNetworkItem), on the same state as the drawer's cancel button (l_2 kind 15).
 * Written from its caller.
 */
class k0_2(@JvmField val kind: Int, @JvmField val state: MutableState<*>) : ActionCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        (state as MutableState<Any?>).value = p1
        return Unit
    }
}
