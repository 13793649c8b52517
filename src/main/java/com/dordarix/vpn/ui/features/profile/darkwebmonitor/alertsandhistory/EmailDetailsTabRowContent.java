package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.material3.c1_2;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import java.util.Iterator;

/**
 * Tab row content: one selectable tab per {@code EmailDetailsTab} entry.
 */
public final class EmailDetailsTabRowContent implements k8.e_2 {

    public final c8.a_2 tabs;
    public final androidx.compose.foundation.pager.b_2 pagerState;
    public final k8.c_2 onTabClick;
    public final AlertsAndHistoryUiState state;

    public EmailDetailsTabRowContent(androidx.compose.foundation.pager.b_2 pagerState, c8.a_2 tabs,
            AlertsAndHistoryUiState state, k8.c_2 onTabClick) {
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.onTabClick = onTabClick;
        this.state = state;
    }

    @Override
    public Object d(Object composerObj, Object flags) {
        k_2 composer = (k_2) composerObj;
        if ((((Number) flags).intValue() & 3) == 2 && ((p_2) composer).E()) {
            ((p_2) composer).V();
        } else {

            // Tabs are drawn in iteration order. The position index, not the enum ordinal, decides
            // which tab is selected.
            Iterator it = tabs.iterator();
            int tabIndex = 0;
            while (it.hasNext()) {
                Object tabRaw = it.next();
                int idx = tabIndex++;
                // idx goes negative only if the counter overflows past Integer.MAX_VALUE, and that
                // path always ends in a throw.
                if (idx < 0) {
                    com.google.firebase.perf.util.k_2.F();
                    throw null;
                }
                AlertsAndHistoryViewModel.EmailDetailsTab tab = (AlertsAndHistoryViewModel.EmailDetailsTab) tabRaw;
                // A tab is selected when its position equals the value read from the pager state.
                // No match leaves every tab unselected.
                boolean selected = idx == ((f0) pagerState.d.u).d();
                p_2 rc2 = (p_2) composer;
                rc2.b0(-1633490746);
                k8.c_2 captured = onTabClick;
                // The cache key includes the tab ordinal, so each tab keeps its own action
                // carrying its own tab.
                boolean changed = rc2.f(captured) | rc2.d(tab.ordinal());
                Object next = rc2.P();
                if (changed || next == androidx.compose.runtime.j.a) {
                    next = new AlertsHistoryActionInvoker(captured, 0, tab);
                    rc2.m0(next);
                }
                k8.a_2 action = (k8.a_2) next;
                rc2.p(false);

                c1_2.b(selected, action, null, false,
                        Q.g_2.d(402763114, new EmailDetailsTabContent(tab, state), (k_2) composer),
                        null, 0L, 0L, null, (k_2) composer, 24576, 492);
            }
        }

        return X7.h_2.a;
    }
}
