/*
 * Emits one tab for each string in tabs, in list order, using its position as the tab index. A tab
 * is selected when the shared MutableIntState equals that position, and its remembered click
 * handler writes the position back into the state. The label content is a LogsTabLabel wrapped by
 * rememberComposableLambda, and it reads the same state and the two colors.
 */
package com.dordarix.vpn.ui.features.settings.logs;

import com.dordarix.vpn.ui.util.ComposeJvm;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

import com.dordarix.vpn.ui.features.settings.SettingsComposeCalls;

import functions.ActionFunction;
import functions.ComposableFunction;

public final class LogsTabRow implements ComposableFunction {
    /**
     * Raw list; every element must be a String, or the cast in the loop throws.
     */
    public final List tabs;
    public final MutableIntState pagerState;
    public final long selectedColor;
    public final long unselectedColor;

    public LogsTabRow(List tabs, MutableIntState pagerState, long selectedColor, long unselectedColor) {
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            int index = 0;
            for (Object item : tabs) {
                int nextIndex = index + 1;
                // Index overflow guard.
                if (index < 0) {
                    // index turns negative only after Integer.MAX_VALUE increments wrap it, for
                    // example 2147483647 + 1 = -2147483648, and in that case the Kotlin helper
                    // throws.
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String label = (String) item;
                // A separate final copy, so the click lambda and LogsTabLabel capture this tab's
                // position rather than the loop counter.
                int tabIndex = index;
                Modifier modifier = ComposeJvm.padding(Modifier.Companion, 16, 0, 2);
                MutableIntState pagerState = this.pagerState;
                boolean selected = pagerState.getIntValue() == tabIndex;
                Composer composerImpl = composer;
                // The replace group gives each tab its own remembered slot, so rememberedValue
                // below reads this tab's handler.
                composerImpl.startReplaceGroup(-1633490746);
                boolean indexChanged = composerImpl.changed(tabIndex);
                Object onClick = composerImpl.rememberedValue();
                // Remembered click handler, recreated when the index changes.
                if (indexChanged || onClick == Composer.Companion.getEmpty()) {
                    onClick = (ActionFunction) () -> {
                        pagerState.setIntValue(tabIndex);
                        return Unit.INSTANCE;
                    };
                    composerImpl.updateRememberedValue(onClick);
                }
                ActionFunction actionFunction = (ActionFunction) onClick;
                composerImpl.endReplaceGroup();
                // rememberComposableLambda keeps one lambda object across recompositions and swaps
                // in the new LogsTabLabel block each time.
                SettingsComposeCalls.tab(selected, actionFunction, modifier, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1725605441, true, new LogsTabLabel(tabIndex, selectedColor, unselectedColor, label, pagerState), composerImpl, 54), composerImpl, 0);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
