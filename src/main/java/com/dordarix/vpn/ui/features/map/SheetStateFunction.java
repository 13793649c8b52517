/*
 * No-argument reader of the bottom sheet's current value, read fresh on each call. Kind 0 returns
 * a Boolean for "expanded" and other kinds return the SheetValue itself, so callers must know the
 * kind to cast the result.
 */
package com.dordarix.vpn.ui.features.map;

import androidx.compose.material3.SheetValue;
import androidx.compose.material3.BottomSheetScaffoldState;

import functions.ActionFunction;

public final class SheetStateFunction implements ActionFunction {
    public final int kind;
    public final BottomSheetScaffoldState sheetState;

    public SheetStateFunction(BottomSheetScaffoldState sheetState, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // True only for Expanded. Both Hidden and PartiallyExpanded give false.
                return this.sheetState.getBottomSheetState().getCurrentValue() == SheetValue.Expanded;
            default:
                return this.sheetState.getBottomSheetState().getCurrentValue();
        }
    }
}
