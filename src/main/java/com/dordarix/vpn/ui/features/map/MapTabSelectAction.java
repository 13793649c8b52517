package com.dordarix.vpn.ui.features.map;

import core.UnitValue;

import androidx.compose.material3.m_2;

import app.map.state.OnTabSelected;

import com.dordarix.vpn.ui.features.map.model.MapTab;

import functions.ActionCallback;
import functions.ActionFunction;

/**
 * Kind 0 selects RECENT, and any other kind selects ALL_COUNTRIES.
 */
public final class MapTabSelectAction implements ActionFunction {
    public final int kind;
    public final ActionCallback onTabSelected;
    public final kotlinx.coroutines.v_2 scope;
    public final m_2 sheetState;

    public MapTabSelectAction(ActionCallback onTabSelected, kotlinx.coroutines.v_2 scope, m_2 sheetState, int kind) {
        this.kind = kind;
        this.onTabSelected = onTabSelected;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The tab change is reported synchronously before the sheet coroutine is launched,
                // so the selection does not wait for the sheet.
                this.onTabSelected.invoke(new OnTabSelected(MapTab.RECENT));
                // The coroutine runs in scope, so it stops with that scope and may never finish
                // once the scope is cancelled.
                kotlinx.coroutines.x_2.x(this.scope, null, null, new MapScreenKt$MapScreenContent$4$1$1$1$1(this.sheetState, null), 3);
                return UnitValue.INSTANCE;
            default:
                this.onTabSelected.invoke(new OnTabSelected(MapTab.ALL_COUNTRIES));
                kotlinx.coroutines.x_2.x(this.scope, null, null, new MapScreenKt$MapScreenContent$4$1$2$1$1(this.sheetState, null), 3);
                return UnitValue.INSTANCE;
        }
    }
}
