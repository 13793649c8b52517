package com.dordarix.vpn.ui.component.copy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * State of a copy icon button: trigger marks the text as copied, so the button can show its
 * "copied" look until the mark is cleared.
 */
public final class CopyIconButtonState {

    private final MutableState<Boolean> copied = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public boolean isCopied() {
        return copied.getValue();
    }

    public void clear() {
        copied.setValue(Boolean.FALSE);
    }

    public static void trigger(CopyIconButtonState state) {
        state.copied.setValue(Boolean.TRUE);
    }
}
