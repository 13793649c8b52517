/*
 * Holds the arguments for one of two map-screen composables and replays that call when invoked
 * with a Composer. Each constructor fixes kind and fills the same generic fields in its own order,
 * and invoke casts them back in that order, so what a field holds depends on which constructor
 * ran. Kind 0 forwards to MapComponentsKt.ConnectionBar and kind 1 to
 * ComposeSupport.VpnStatusPanel, and each returns Unit.
 */
package com.dordarix.vpn.ui.features.map.component;

import com.dordarix.vpn.ui.common.VpnUiState;
import com.dordarix.vpn.ui.model.ConnectionState;

import java.util.List;

import vpn.data.MapInformation;
import vpn.data.MapMarker;
import uistate.StatisticsUiState;
import app.ui.compose3.ComposeSupport;

public final class MapSectionLambda implements functions.ComposableFunction {

    // 0 renders the connection bar, 1 renders the statistics section
    public final int kind;
    /**
     * Slots shared by both layouts: for kind 0, first holds the modifier and fourth the connection
     * state; for kind 1, first holds the statistics state and fourth the third value string.
     */
    public final Object first;
    public final String text;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final kotlin.Function callback;
    public final Object last;

    /**
     * Connection bar layout: the four actions land in fifth, sixth, callback and last, which is
     * the order invoke passes them to ConnectionBar.
     */
    public MapSectionLambda(androidx.compose.ui.Modifier modifier, MapInformation mapInformation, MapMarker mapMarker, ConnectionState connectionState, String label, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, int changed) {
        this.kind = 0;
        this.first = modifier;
        this.second = mapInformation;
        this.third = mapMarker;
        this.fourth = connectionState;
        this.text = label;
        this.fifth = firstAction;
        this.sixth = secondAction;
        this.callback = thirdAction;
        this.last = fourthAction;
    }

    /**
     * Statistics layout: the three value strings go to second, third and fourth, and the modifier
     * goes to last, which invoke passes as VpnStatusPanel's final argument.
     */
    public MapSectionLambda(StatisticsUiState statisticsUiState, String label, String firstValue, String secondValue, String thirdValue, VpnUiState vpnUiState, List list, kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.Modifier alignment, int changed) {
        this.kind = 1;
        this.first = statisticsUiState;
        this.text = label;
        this.second = firstValue;
        this.third = secondValue;
        this.fourth = thirdValue;
        this.fifth = vpnUiState;
        this.sixth = list;
        this.callback = onSelect;
        this.last = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the statistics branch, and the constructors only ever set 0
        // or 1.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Both branches build fresh changed flags from fixed constants rather than from
                // stored state, then hand them to the target along with the composer.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(12582919);
                MapComponentsKt.ConnectionBar((androidx.compose.ui.Modifier) this.first, (MapInformation) this.second, (MapMarker) this.third, (ConnectionState) this.fourth, this.text, (kotlin.jvm.functions.Function0) this.fifth, (kotlin.jvm.functions.Function0) this.sixth, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function0) this.last, composer, i);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeSupport.VpnStatusPanel((StatisticsUiState) this.first, this.text, (String) this.second, (String) this.third, (String) this.fourth, (VpnUiState) this.fifth, (List) this.sixth, (kotlin.jvm.functions.Function1) this.callback, (androidx.compose.ui.Modifier) this.last, composer2, i2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
