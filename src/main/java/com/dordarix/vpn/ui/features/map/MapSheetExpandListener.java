package com.dordarix.vpn.ui.features.map;

import core.UnitValue;

import androidx.compose.material3.m_2;
import androidx.compose.runtime.U0_2;

import functions.ActionCallback;

/**
 * Starts the sheet coroutine only when the new value is true and expandedState still holds false.
 */
public final class MapSheetExpandListener implements ActionCallback {
    public final U0_2 expandedState;
    public final m_2 sheetState;
    public final kotlinx.coroutines.v_2 scope;

    public MapSheetExpandListener(kotlinx.coroutines.v_2 scope, U0_2 expandedState, m_2 sheetState) {
        this.scope = scope;
        this.expandedState = expandedState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be a non-null Boolean, because unboxing null throws.
        boolean expanded = (Boolean) value;
        // A repeated true while already expanded does nothing, and false never launches anything.
        if (expanded && !(Boolean) this.expandedState.getValue()) {
            kotlinx.coroutines.x_2.x(this.scope, null, null, new MapScreenKt$MapScreenContent$6$1$4$1$1(this.sheetState, null), 3);
        }

        return UnitValue.INSTANCE;
    }
}
