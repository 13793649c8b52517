package com.dordarix.vpn.ui.features.settings.logs;

import androidx.compose.foundation.pager.E_2;
import androidx.compose.material3.c1_2;
import androidx.compose.runtime.Y_2;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.o_2;

import java.util.List;

import core.UnitValue;

import lambdas.ComposableLambdas;

import modifiers.ModifierExt;

import functions.ActionFunction;
import functions.ComposableFunction;

/**
 * Emits one tab per entry in tabs. Each entry has to be a String, or the cast below throws.
 */
public final class LogsTabRow implements ComposableFunction {
    public final List tabs;
    public final Y_2 pagerState;
    public final long selectedColor;
    public final long unselectedColor;

    public LogsTabRow(List tabs, Y_2 pagerState, long selectedColor, long unselectedColor) {
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        k_2 composer = (k_2) composerObject;
        if ((((Number) changed).intValue() & 3) != 2 || !((p_2) composer).E()) {
            int index = 0;
            for (Object item : tabs) {
                // nextIndex is computed before the guard so that index advances only once the tab
                // has been emitted.
                int nextIndex = index + 1;
                // Index overflow guard.
                if (index < 0) {
                    com.google.firebase.perf.util.k_2.F();
                    throw null;
                }
                String label = (String) item;
                int tabIndex = index;
                o_2 modifier = ModifierExt.padding(l_2.b, 16, 0.0f, 2);
                Y_2 pagerState = this.pagerState;
                // The tab is selected when the pager state's d() equals this tab's position.
                boolean selected = ((f0) pagerState).d() == tabIndex;
                p_2 composerImpl = (p_2) composer;
                composerImpl.b0(-1633490746);
                // A new handler is built when d(tabIndex) reports a change or when P() returns the
                // j.a sentinel. Otherwise the stored handler is reused.
                boolean indexChanged = composerImpl.d(tabIndex);
                Object onClick = composerImpl.P();
                // Remembered click handler, recreated when the index changes.
                if (indexChanged || onClick == androidx.compose.runtime.j.a) {
                    onClick = new E_2(tabIndex, pagerState, 2);
                    // The new handler is stored through m0 so that the next pass can return it
                    // from P().
                    composerImpl.m0(onClick);
                }
                ActionFunction actionFunction = (ActionFunction) onClick;
                composerImpl.p(false);
                // The label is passed the same tabIndex and pagerState as the click handler, so
                // text and selection refer to the same page.
                c1_2.b(selected, actionFunction, modifier, false, ComposableLambdas.rememberComposableLambda(-1725605441, new LogsTabLabel(tabIndex, selectedColor, unselectedColor, label, pagerState), composerImpl), null, 0L, 0L, null, composerImpl, 24960, 488);
                index = nextIndex;
            }
        } else {
            ((p_2) composer).V();
        }
        return UnitValue.INSTANCE;
    }
}
