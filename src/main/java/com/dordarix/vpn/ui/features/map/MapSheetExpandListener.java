/*
 * Callback that reacts to a boolean by expanding the bottom sheet in a coroutine. It does this
 * only when the input is true and expandedState does not already read true.
 */
package com.dordarix.vpn.ui.features.map;

import kotlin.Unit;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.State;

import functions.ActionCallback;

public final class MapSheetExpandListener implements ActionCallback {
    public final State expandedState;
    public final BottomSheetScaffoldState sheetState;
    public final kotlinx.coroutines.CoroutineScope scope;

    public MapSheetExpandListener(kotlinx.coroutines.CoroutineScope scope, State expandedState, BottomSheetScaffoldState sheetState) {
        this.scope = scope;
        this.expandedState = expandedState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object value) {
        boolean expanded = (Boolean) value;
        // A false input, or an expandedState already true, does nothing. Both casts unbox, so a
        // null value in either place throws.
        if (expanded && !(Boolean) this.expandedState.getValue()) {
            // The expansion runs in the given scope, so it is cancelled along with that scope.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ExpandScaffoldSheetOnSheetTapKt.expandScaffoldSheetOnSheetTap(this.sheetState, c));
        }

        return Unit.INSTANCE;
    }
}
