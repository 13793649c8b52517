package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ActionInvoker;

/**
 * Composable lambdas for the top bar and its buttons; {@link #panelIndex} selects which one.
 */
public final class AlertsHistoryPanels implements kotlin.jvm.functions.Function2 {

    public final int panelIndex;
    public final kotlin.jvm.functions.Function1 onSelect;

    public AlertsHistoryPanels(kotlin.jvm.functions.Function1 onSelect, int panelIndex) {
        this.panelIndex = panelIndex;
        this.onSelect = onSelect;
    }

    /**
     * Index 0 is the back button, and 1 is the top bar that nests index 0 as its navigation slot.
     * Index 2 is one action button, and any other value acts as the second action button.
     */
    @Override
    public Object invoke(Object composerObj, Object flags) {
        switch (panelIndex) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // Content is emitted unless the low two bits of flags equal 2 and E() returns
                // true. In that case only V() is called and nothing is drawn.
                if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {

                    Composer rc = (Composer) composer;
                    // Each b0 here is matched by one p(false) after the cached lookup. Keep them
                    // paired, as in every branch of this class.
                    rc.startReplaceGroup(5004770);
                    kotlin.jvm.functions.Function1 captured = onSelect;
                    boolean changed = rc.changed(captured);
                    Object next = rc.rememberedValue();
                    // A new action is built and stored with m0 only when f reports that onSelect
                    // changed or P() returns j.a. Otherwise the stored action is reused, so it
                    // stays the same object between passes.
                    if (changed || next == androidx.compose.runtime.j.a) {
                        next = new ActionInvoker(captured, 28);
                        rc.updateRememberedValue(next);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                    rc.endReplaceGroup();

                    androidx.compose.material3.d_2.h(action, null, false, null, null,
                            AlertsAndHistoryComposableSingletons.backButtonLambda, (Composer) composer, 196608, 30);
                }

                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {

                    // The navigation slot is this class with index 0 and the action slot is
                    // AlertsTopBarLambda 0. Both capture the same onSelect.
                    androidx.compose.material3.h_2.b(
                            AlertsAndHistoryComposableSingletons.alertsTitleLambda,
                            null,
                            Q.g_2.d(-668058503, new AlertsHistoryPanels(onSelect, 0), (Composer) composer),
                            Q.g_2.d(-2135246032, new AlertsTopBarLambda(0, onSelect), (Composer) composer),
                            0f,
                            null,
                            null,
                            (Composer) composer,
                            3462,
                            242);
                }

                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {

                    Composer rc = (Composer) composer;
                    rc.startReplaceGroup(5004770);
                    kotlin.jvm.functions.Function1 captured = onSelect;
                    boolean changed = rc.changed(captured);
                    Object next = rc.rememberedValue();
                    if (changed || next == androidx.compose.runtime.j.a) {
                        // Same caching as the back button, but it builds ActionInvoker kind 29
                        // instead of 28.
                        next = new ActionInvoker(captured, 29);
                        rc.updateRememberedValue(next);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                    rc.endReplaceGroup();

                    androidx.compose.material3.d_2.l(action, null, false, null, null, null, null, null, null,
                            AlertsAndHistoryComposableSingletons.emailItemSeparatorLambda,
                            (Composer) composer, 805306368, 510);
                }

                return kotlin.Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {

                    Composer rc = (Composer) composer;
                    rc.startReplaceGroup(5004770);
                    kotlin.jvm.functions.Function1 captured = onSelect;
                    boolean changed = rc.changed(captured);
                    Object next = rc.rememberedValue();
                    if (changed || next == androidx.compose.runtime.j.a) {
                        // Event kind 0 sends AlertsHistoryBackEvent to onSelect.
                        next = new AlertsHistoryEventDispatcher(captured, 0);
                        rc.updateRememberedValue(next);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                    rc.endReplaceGroup();

                    androidx.compose.material3.d_2.l(action, null, false, null, null, null, null, null, null,
                            AlertsAndHistoryComposableSingletons.emailItemActionLambda,
                            (Composer) composer, 805306368, 510);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
