package pridanix.tv.ui.screens.settings.components;

import androidx.compose.foundation.lazy.d_2;
import androidx.compose.runtime.P_2;
import androidx.compose.runtime.f_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.focus.c_2;
import androidx.compose.ui.focus.w_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.o_2;
import pridanix.tv.ui.screens.home.compose.KeyDownHandler;
import pridanix.tv.ui.util.TvUtilsKt;
import app.ui.state.AppInfo;
import functions.ActionCallback;
import functions.ActionFunction;
import functions.LazyItemFunction;
import input.KeyModifiers;
import lang.UnitValue;
import layout.ModifierExt;

import java.util.List;

/**
 * Renders one row of the app-exclusion list. $connections must hold AppInfo entries and have more
 * than index entries.
 */
public final class ConnectionListItemContent implements LazyItemFunction {
    public final List $connections;
    public final ActionCallback $onSelect;
    public final boolean $enabled;
    public final w_2 $focusRequester;
    public final ActionFunction $onLongClick;

    public ConnectionListItemContent(List list, ActionCallback actionCallback, boolean z, w_2 focusRequester, ActionFunction actionFunction) {
        this.$connections = list;
        this.$onSelect = actionCallback;
        this.$enabled = z;
        this.$focusRequester = focusRequester;
        this.$onLongClick = actionFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((d_2) obj, ((Number) obj2).intValue(), (k_2) obj3, ((Number) obj4).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(d_2 itemScope, int index, k_2 composer, int changed) {
        int dirty;
        // When the caller left the itemScope bits unset, record 4 if the scope differs from the
        // last composition, else 2.
        if ((changed & 6) == 0) {
            dirty = (((p_2) composer).f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index bits are filled the same way: 32 if the composer sees a new index, else 16.
        if ((changed & 48) == 0) {
            dirty |= ((p_2) composer).d(index) ? 32 : 16;
        }
        // Skip the item when none of its inputs changed.
        boolean shouldCompose = (dirty & 147) != 146;
        p_2 composerImpl = (p_2) composer;
        // With an unchanged scope (2), an unchanged index (16), 128 set and bit 0 clear, dirty &
        // 147 equals 146 and the body is skipped.
        if (composerImpl.S(dirty & 1, shouldCompose)) {
            // List.get throws IndexOutOfBoundsException if the list is shorter than index + 1.
            AppInfo appInfo = (AppInfo) this.$connections.get(index);
            composerImpl.b0(-801064477);
            composerImpl.b0(-1633490746);
            ActionCallback onSelect = this.$onSelect;
            boolean selectChanged = composerImpl.f(onSelect) | composerImpl.f(appInfo);
            Object selectHandler = composerImpl.P();
            f_2 empty = androidx.compose.runtime.j.a;
            // The handler is rebuilt only when the callback or the item changed, or nothing is
            // stored yet. Otherwise the remembered instance is reused.
            if (selectChanged || selectHandler == empty) {
                selectHandler = new P_2(onSelect, 10, appInfo);
                composerImpl.m0(selectHandler);
            }
            ActionCallback onCheckedChange = (ActionCallback) selectHandler;
            composerImpl.p(false);
            boolean isSelected = appInfo.isSelected;
            l_2 base = l_2.b;
            o_2 paddedModifier = ModifierExt.padded(base, 0.0f, 4, 1);
            composerImpl.b0(-1633490746);
            boolean enabled = this.$enabled;
            // Counts as changed when the index bits say 32, or when they are undetermined and the
            // composer reports a new index.
            boolean firstChanged = composerImpl.g(enabled) | ((((dirty & 112) ^ 48) <= 32 || !composerImpl.d(index)) && (dirty & 48) != 32 ? false : true);
            Object firstItemCheck = composerImpl.P();
            if (firstChanged || firstItemCheck == empty) {
                // Variant 0 keys on $enabled, so focus is requested on row 0 only while the list
                // is enabled.
                firstItemCheck = new IsFirstEnabledItem(index, enabled, 0);
                composerImpl.m0(firstItemCheck);
            }
            ActionFunction isFirstEnabled = (ActionFunction) firstItemCheck;
            composerImpl.p(false);
            o_2 focusModifier = TvUtilsKt.requestFocusWhen(paddedModifier, isFirstEnabled, c_2.k(base, this.$focusRequester));
            composerImpl.b0(5004770);
            ActionFunction onLongClick = this.$onLongClick;
            boolean longClickChanged = composerImpl.f(onLongClick);
            Object keyHandler = composerImpl.P();
            if (longClickChanged || keyHandler == empty) {
                keyHandler = new KeyDownHandler(3, onLongClick);
                composerImpl.m0(keyHandler);
            }
            ActionCallback onKeyDown = (ActionCallback) keyHandler;
            composerImpl.p(false);
            // The modifiers chain padding, then focus request, then key handling, each wrapping
            // the previous result.
            SettingsComponentsKt.AppExclusionItem(0, appInfo, composerImpl, KeyModifiers.onKey(focusModifier, onKeyDown), onCheckedChange, isSelected);
            composerImpl.p(false);
        } else {
            // No input changed, so the previous output is kept.
            composerImpl.V();
        }
    }
}
