package com.dordarix.vpn.ui.features.map.util;

import androidx.compose.ui.input.pointer.F_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.t_2;

import com.dordarix.vpn.ui.util.Calibration;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import me.saket.telephoto.zoomable.s_2;

/**
 * Starts marker tap detection on the pointer scope, handing over the captured markers, gesture
 * state, calibration and callbacks.
 */
public final class MarkerTapHandler implements PointerInputEventHandler {

    public final List markers;
    public final s_2 gestureState;
    public final Calibration mapState;
    public final kotlin.jvm.functions.Function1 tapCallbackScope;
    public final kotlin.jvm.functions.Function0 onTap;

    public MarkerTapHandler(List list, s_2 state, Calibration calibration, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action) {
        this.markers = list;
        this.gestureState = state;
        this.mapState = calibration;
        this.tapCallbackScope = callback;
        this.onTap = action;
    }

    @Override
    public final Object invoke(t_2 scope, a8.c_2 continuation) {
        // A fresh block is built on every invocation, so each pointer scope gets its own detection
        // run over the same captured values.
        MapMarkerExtensionsKt$detectMarkerTap$1$1 block = new MapMarkerExtensionsKt$detectMarkerTap$1$1(this.markers, this.gestureState, this.mapState, this.tapCallbackScope, this.onTap, null);
        Object result = ((F_2) scope).U0(block, continuation);
        // The suspension marker is passed back as is so the caller suspends. Any finished result
        // is replaced by the fixed return value.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
