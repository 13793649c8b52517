/*
 * Emits one tab per EmailDetailsTab entry, in entry order, for the alerts tab row. A tab is
 * selected when its position equals the pager's current page. Its click sends OnTabSelected for
 * that tab through the callback, and its label is an EmailDetailsTabContent for the same tab and
 * state.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import java.util.Iterator;

/**
 * Tab row content: one selectable tab per {@code EmailDetailsTab} entry.
 */
public final class EmailDetailsTabRowContent implements kotlin.jvm.functions.Function2 {

    public final kotlin.enums.EnumEntries tabs;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final kotlin.jvm.functions.Function1 onTabClick;
    public final AlertsAndHistoryState state;

    public EmailDetailsTabRowContent(androidx.compose.foundation.pager.PagerState pagerState, kotlin.enums.EnumEntries tabs,
            AlertsAndHistoryState state, kotlin.jvm.functions.Function1 onTabClick) {
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.onTabClick = onTabClick;
        this.state = state;
    }

    @Override
    public Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {

            // The running index mirrors each entry's position and is compared with the pager page,
            // so pager pages must follow the same entry order.
            Iterator it = tabs.iterator();
            int tabIndex = 0;
            while (it.hasNext()) {
                Object tabRaw = it.next();
                int idx = tabIndex++;
                // tabIndex++ wraps negative past Integer.MAX_VALUE, so a negative index signals
                // overflow and is reported instead of being used.
                if (idx < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                AlertsAndHistoryViewModel.EmailDetailsTab tab = (AlertsAndHistoryViewModel.EmailDetailsTab) tabRaw;
                boolean selected = idx == pagerState.getCurrentPage();
                Composer rc2 = (Composer) composer;
                rc2.startReplaceGroup(-1633490746);
                kotlin.jvm.functions.Function1 captured = onTabClick;
                // The cached action depends on both the callback and the tab. The
                // non-short-circuit | runs both changed calls every time, so both values are
                // recorded in their slots.
                boolean changed = rc2.changed(captured) | rc2.changed(tab.ordinal());
                Object next = rc2.rememberedValue();
                if (changed || next == Composer.Companion.getEmpty()) {
                    // Kind 0 of AlertsHistoryActionInvoker wraps the tab in OnTabSelected and
                    // passes it to the callback.
                    next = new AlertsHistoryActionInvoker(captured, 0, tab);
                    rc2.updateRememberedValue(next);
                }
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                rc2.endReplaceGroup();

                AlertsHistoryJvm.tab(selected, action,
                        ComposableLambdaKt.rememberComposableLambda(402763114, true, new EmailDetailsTabContent(tab, state), (Composer) composer, 0),
                        (Composer) composer, 0);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
