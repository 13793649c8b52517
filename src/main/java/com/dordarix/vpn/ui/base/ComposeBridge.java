package com.dordarix.vpn.ui.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.FlowExtKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compiled forms of library composables for Kotlin code that passes its Composer by hand (Kotlin
 * cannot call a @Composable from such a function, Java can).
 */
public final class ComposeBridge {
    private ComposeBridge() {
    }

    /**
     * flow.collectAsStateWithLifecycle() with every default: the current LocalLifecycleOwner,
     * Lifecycle.State.STARTED and an empty coroutine context ($default bits 0, 1 and 2: the receiver has none).
     */
    public static <T> State<T> collectAsStateWithLifecycle(StateFlow<? extends T> flow, Composer composer) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
    }
}
