package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import app.ui.lambdas.ActionInvoker;

/**
 * Composable lambdas for the top bar and its buttons; {@link #panelIndex} selects which one.
 */
public final class AlertsHistoryPanels implements k8.e_2 {

    public final int panelIndex;
    public final k8.c_2 onSelect;

    public AlertsHistoryPanels(k8.c_2 onSelect, int panelIndex) {
        this.panelIndex = panelIndex;
        this.onSelect = onSelect;
    }

    /**
     * Index 0 is the back button, and 1 is the top bar that nests index 0 as its navigation slot.
     * Index 2 is one action button, and any other value acts as the second action button.
     */
    @Override
    public Object d(Object composerObj, Object flags) {
        switch (panelIndex) {
            case 0: {
                k_2 composer = (k_2) composerObj;
                // Content is emitted unless the low two bits of flags equal 2 and E() returns
                // true. In that case only V() is called and nothing is drawn.
                if ((((Number) flags).intValue() & 3) == 2 && ((p_2) composer).E()) {
                    ((p_2) composer).V();
                } else {

                    p_2 rc = (p_2) composer;
                    // Each b0 here is matched by one p(false) after the cached lookup. Keep them
                    // paired, as in every branch of this class.
                    rc.b0(5004770);
                    k8.c_2 captured = onSelect;
                    boolean changed = rc.f(captured);
                    Object next = rc.P();
                    // A new action is built and stored with m0 only when f reports that onSelect
                    // changed or P() returns j.a. Otherwise the stored action is reused, so it
                    // stays the same object between passes.
                    if (changed || next == androidx.compose.runtime.j.a) {
                        next = new ActionInvoker(captured, 28);
                        rc.m0(next);
                    }
                    k8.a_2 action = (k8.a_2) next;
                    rc.p(false);

                    androidx.compose.material3.d_2.h(action, null, false, null, null,
                            AlertsAndHistoryComposableSingletons.backButtonLambda, (k_2) composer, 196608, 30);
                }

                return X7.h_2.a;
            }

            case 1: {
                k_2 composer = (k_2) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((p_2) composer).E()) {
                    ((p_2) composer).V();
                } else {

                    // The navigation slot is this class with index 0 and the action slot is
                    // AlertsTopBarLambda 0. Both capture the same onSelect.
                    androidx.compose.material3.h_2.b(
                            AlertsAndHistoryComposableSingletons.alertsTitleLambda,
                            null,
                            Q.g_2.d(-668058503, new AlertsHistoryPanels(onSelect, 0), (k_2) composer),
                            Q.g_2.d(-2135246032, new AlertsTopBarLambda(0, onSelect), (k_2) composer),
                            0f,
                            null,
                            null,
                            (k_2) composer,
                            3462,
                            242);
                }

                return X7.h_2.a;
            }

            case 2: {
                k_2 composer = (k_2) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((p_2) composer).E()) {
                    ((p_2) composer).V();
                } else {

                    p_2 rc = (p_2) composer;
                    rc.b0(5004770);
                    k8.c_2 captured = onSelect;
                    boolean changed = rc.f(captured);
                    Object next = rc.P();
                    if (changed || next == androidx.compose.runtime.j.a) {
                        // Same caching as the back button, but it builds ActionInvoker kind 29
                        // instead of 28.
                        next = new ActionInvoker(captured, 29);
                        rc.m0(next);
                    }
                    k8.a_2 action = (k8.a_2) next;
                    rc.p(false);

                    androidx.compose.material3.d_2.l(action, null, false, null, null, null, null, null, null,
                            AlertsAndHistoryComposableSingletons.emailItemSeparatorLambda,
                            (k_2) composer, 805306368, 510);
                }

                return X7.h_2.a;
            }

            default: {
                k_2 composer = (k_2) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((p_2) composer).E()) {
                    ((p_2) composer).V();
                } else {

                    p_2 rc = (p_2) composer;
                    rc.b0(5004770);
                    k8.c_2 captured = onSelect;
                    boolean changed = rc.f(captured);
                    Object next = rc.P();
                    if (changed || next == androidx.compose.runtime.j.a) {
                        // Event kind 0 sends AlertsHistoryBackEvent to onSelect.
                        next = new AlertsHistoryEventDispatcher(captured, 0);
                        rc.m0(next);
                    }
                    k8.a_2 action = (k8.a_2) next;
                    rc.p(false);

                    androidx.compose.material3.d_2.l(action, null, false, null, null, null, null, null, null,
                            AlertsAndHistoryComposableSingletons.emailItemActionLambda,
                            (k_2) composer, 805306368, 510);
                }

                return X7.h_2.a;
            }
        }
    }
}
