package com.dordarix.vpn.ui.features.map.component

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** Keeps waiting for pointer events for as long as the pointer input is active. */
internal val awaitPointerEventsForever: suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // Never returns normally; only cancelling the pointer input coroutine ends it.
        awaitPointerEvent()
    }
}
