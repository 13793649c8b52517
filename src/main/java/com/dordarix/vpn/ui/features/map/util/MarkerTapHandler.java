/*
 * Pointer-input handler that passes the scope, marker list, zoom state, calibration and both
 * callbacks to MapMarkerExtensionsKt.detectMarkerTap, which runs tap detection as a suspending
 * call.
 */
package com.dordarix.vpn.ui.features.map.util;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.dordarix.vpn.ui.util.Calibration;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import me.saket.telephoto.zoomable.ZoomableState;

public final class MarkerTapHandler implements PointerInputEventHandler {

    public final List markers;
    public final ZoomableState gestureState;
    public final Calibration mapState;
    public final kotlin.jvm.functions.Function1 tapCallbackScope;
    public final kotlin.jvm.functions.Function0 onTap;

    public MarkerTapHandler(List list, ZoomableState state, Calibration calibration, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action) {
        this.markers = list;
        this.gestureState = state;
        this.mapState = calibration;
        this.tapCallbackScope = callback;
        this.onTap = action;
    }

    @Override
    public final Object invoke(PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
        Object result = MapMarkerExtensionsKt.detectMarkerTap(scope, this.markers, this.gestureState, this.mapState, this.tapCallbackScope, this.onTap, continuation);
        // A COROUTINE_SUSPENDED marker must be returned unchanged so the caller suspends and is
        // resumed later; any other returned value is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
