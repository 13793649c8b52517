/*
 * No-argument action that switches the map sheet to one tab and then expands the sheet. Kind 0
 * selects RECENT and any other kind selects ALL_COUNTRIES.
 */
package com.dordarix.vpn.ui.features.map;

import kotlin.Unit;

import androidx.compose.material3.BottomSheetScaffoldState;

import app.map.state.OnTabSelected;

import com.dordarix.vpn.ui.features.map.model.MapTab;

import functions.ActionCallback;
import functions.ActionFunction;

public final class MapTabSelectAction implements ActionFunction {
    public final int kind;
    public final ActionCallback onTabSelected;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final BottomSheetScaffoldState sheetState;

    public MapTabSelectAction(ActionCallback onTabSelected, kotlinx.coroutines.CoroutineScope scope, BottomSheetScaffoldState sheetState, int kind) {
        this.kind = kind;
        this.onTabSelected = onTabSelected;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The tab callback has returned before the expansion coroutine is launched, so the
                // tab change is delivered first. The expansion then runs in scope without blocking
                // this call.
                this.onTabSelected.invoke(new OnTabSelected(MapTab.RECENT));
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ExpandScaffoldSheetKt.expandScaffoldSheet(this.sheetState, c));
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 takes this path, including values other than 1.
                this.onTabSelected.invoke(new OnTabSelected(MapTab.ALL_COUNTRIES));
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ExpandScaffoldSheetKt.expandScaffoldSheet(this.sheetState, c));
                return Unit.INSTANCE;
        }
    }
}
