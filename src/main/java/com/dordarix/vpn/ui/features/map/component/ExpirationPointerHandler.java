/*
 * A pointer-input handler used as a single shared instance. It hands the pointer-event loop from
 * SubscriptionExpirationLoopKt to awaitPointerEventScope and finishes with Unit unless the call
 * suspends.
 */
package com.dordarix.vpn.ui.features.map.component;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ExpirationPointerHandler implements PointerInputEventHandler {
    public static final ExpirationPointerHandler INSTANCE = new ExpirationPointerHandler();

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, Continuation continuation) {
        kotlin.jvm.functions.Function2 block = SubscriptionExpirationLoopKt.getAwaitPointerEventsForever();
        Object result = scope.awaitPointerEventScope(block, continuation);
        // On suspension the coroutine marker must go back to the caller unchanged so the call can
        // resume later; only a completed call is turned into Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
