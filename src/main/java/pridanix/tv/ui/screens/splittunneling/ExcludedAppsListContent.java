package pridanix.tv.ui.screens.splittunneling;

import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.snapshots.p_2;
import androidx.compose.ui.focus.w_2;
import androidx.compose.ui.l_2;

import pridanix.tv.ui.screens.home.compose.IsZeroAction;
import pridanix.tv.ui.util.TvUtilsKt;

import core.UnitValue;

import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;

import app.ui.state.AppInfo;

/**
 * Content for one excluded apps row that toggles the entry at $index in $listState.
 */
public final class ExcludedAppsListContent implements ComposableFunction {
    public final AppInfo $appInfo;
    public final p_2 $listState;
    public final int $index;
    public final w_2 $focusRequester$inlined;

    public ExcludedAppsListContent(final AppInfo $appInfo, final p_2 $listState, final int $index,
            final w_2 $focusRequester$inlined) {
        this.$appInfo = $appInfo;
        this.$listState = $listState;
        this.$index = $index;
        this.$focusRequester$inlined = $focusRequester$inlined;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final k_2 composer = (k_2) o;
        androidx.compose.runtime.p_2 skippingComposer;
        if ((((Number) o2).intValue() & 0x3) == 0x2
                && (skippingComposer = (androidx.compose.runtime.p_2) composer).E()) {
            skippingComposer.V();
        } else {
            final AppInfo appInfo = this.$appInfo;
            // checked comes from the same appInfo the handler copies, so the shown state and the
            // written copy agree.
            final boolean checked = appInfo.isSelected;
            final androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
            composerImpl.b0(-1746271574);
            final p_2 listState = this.$listState;
            final boolean f = composerImpl.f(listState);
            final int index = this.$index;
            // The handler captures listState, index and appInfo, so a change in any of them builds
            // a new one. Otherwise it would write to an old index or copy an old AppInfo.
            final boolean invalid = f | composerImpl.d(index) | composerImpl.f(appInfo);
            Object toggleHandler = composerImpl.P();
            final androidx.compose.runtime.f_2 empty = j.a;
            if (invalid || toggleHandler == empty) {
                toggleHandler = new AppToggleHandler(listState, index, appInfo, 0);
                composerImpl.m0(toggleHandler);
            }
            final ActionCallback onCheckedChange = (ActionCallback) toggleHandler;
            composerImpl.p(false);
            final l_2 companion = l_2.b;
            composerImpl.b0(5004770);
            final boolean indexChanged = composerImpl.d(index);
            Object isZero = composerImpl.P();
            // Only the index feeds this predicate, so only an index change rebuilds it.
            if (indexChanged || isZero == empty) {
                isZero = new IsZeroAction(index, 1);
                composerImpl.m0(isZero);
            }
            final ActionFunction isFirstItem = (ActionFunction) isZero;
            composerImpl.p(false);
            // thenIf gets the focus requester modifier together with the index predicate. Colors,
            // paddings and flags are passed as 0.
            ExcludedAppsTvScreenKt.AppToggleRow(appInfo, checked, onCheckedChange,
                    TvUtilsKt.thenIf(companion, isFirstItem,
                            androidx.compose.ui.focus.c_2.k(companion, this.$focusRequester$inlined)),
                    0L, 0L, 0.0F, 0.0F, composerImpl, 0);
        }
        return UnitValue.INSTANCE;
    }
}
