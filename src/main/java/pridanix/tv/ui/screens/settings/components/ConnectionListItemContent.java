/*
 * Draws one row of a lazy list of AppInfo entries as an AppExclusionItem whose checked state is
 * the entry's isSelected value. Toggling the row calls onSelect with that entry. The focus
 * requester is paired with an IsFirstEnabledItem test on enabled, and a KeyDownHandler built from
 * onLongClick handles key events. Each handler is remembered in its own replace group and rebuilt
 * only when the values it captures change.
 */
package pridanix.tv.ui.screens.settings.components;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import pridanix.tv.ui.screens.home.compose.KeyDownHandler;
import pridanix.tv.ui.util.TvUtilsKt;
import app.ui.state.AppInfo;
import functions.ActionCallback;
import functions.ActionFunction;
import functions.LazyItemFunction;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import kotlin.Unit;
import com.dordarix.vpn.ui.util.ComposeJvm;

import java.util.List;

public final class ConnectionListItemContent implements LazyItemFunction {
    /**
     * Every element is cast to AppInfo at the lazy item index; an index past the end throws from
     * List.get.
     */
    public final List $connections;
    public final ActionCallback $onSelect;
    public final boolean $enabled;
    public final FocusRequester $focusRequester;
    public final ActionFunction $onLongClick;

    public ConnectionListItemContent(List list, ActionCallback actionCallback, boolean z, FocusRequester focusRequester, ActionFunction actionFunction) {
        this.$connections = list;
        this.$onSelect = actionCallback;
        this.$enabled = z;
        this.$focusRequester = focusRequester;
        this.$onLongClick = actionFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope itemScope, int index, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        // Uses the same change bookkeeping as ConnectionItemContent: unset scope bits become 4 or
        // 2 and unset index bits become 32 or 16, after asking the composer.
        if ((changed & 6) == 0) {
            dirty = (((androidx.compose.runtime.Composer) composer).changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((androidx.compose.runtime.Composer) composer).changed(index) ? 32 : 16;
        }
        // Skip the item when none of its inputs changed.
        boolean shouldCompose = (dirty & 147) != 146;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // dirty & 1 forces execution; otherwise shouldCompose decides whether the row can be
        // skipped.
        if (composerImpl.shouldExecute(shouldCompose, dirty & 1)) {
            AppInfo appInfo = (AppInfo) this.$connections.get(index);
            composerImpl.startReplaceGroup(-801064477);
            composerImpl.startReplaceGroup(-1633490746);
            ActionCallback onSelect = this.$onSelect;
            // Keyed on both onSelect and appInfo because the handler captures both. Without
            // appInfo, a kept slot would keep passing the app that was at this index before.
            boolean selectChanged = composerImpl.changed(onSelect) | composerImpl.changed(appInfo);
            Object selectHandler = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (selectChanged || selectHandler == empty) {
                // The merged lambda P_2 kind 10: passes this row's app to onSelect.
                selectHandler = (ActionCallback) checked -> onSelect.invoke(appInfo);
                composerImpl.updateRememberedValue(selectHandler);
            }
            ActionCallback onCheckedChange = (ActionCallback) selectHandler;
            composerImpl.endReplaceGroup();
            // The checked flag is read fresh on each composition and is not remembered.
            boolean isSelected = appInfo.isSelected();
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            Modifier paddedModifier = ComposeJvm.padding(base, 0.0f, 4, 1);
            composerImpl.startReplaceGroup(-1633490746);
            boolean enabled = this.$enabled;
            // Here enabled plays the part that highlighted plays in ConnectionItemContent, so the
            // test is true only at index 0 while enabled is set. The index part uses the same
            // dirty-bit rule, so index bits 32 count as changed without asking the composer.
            boolean firstChanged = composerImpl.changed(enabled) | ((((dirty & 112) ^ 48) <= 32 || !composerImpl.changed(index)) && (dirty & 48) != 32 ? false : true);
            Object firstItemCheck = composerImpl.rememberedValue();
            if (firstChanged || firstItemCheck == empty) {
                firstItemCheck = new IsFirstEnabledItem(index, enabled, 0);
                composerImpl.updateRememberedValue(firstItemCheck);
            }
            ActionFunction isFirstEnabled = (ActionFunction) firstItemCheck;
            composerImpl.endReplaceGroup();
            // There is no preview key handler here, so the chain is padding, then the
            // predicate-wrapped focus requester, then the key handler.
            Modifier focusModifier = TvUtilsKt.predicateModifier(paddedModifier, (kotlin.jvm.functions.Function0) isFirstEnabled, FocusRequesterModifierKt.focusRequester(base, this.$focusRequester));
            composerImpl.startReplaceGroup(5004770);
            ActionFunction onLongClick = this.$onLongClick;
            boolean longClickChanged = composerImpl.changed(onLongClick);
            Object keyHandler = composerImpl.rememberedValue();
            if (longClickChanged || keyHandler == empty) {
                // Rebuilt only when onLongClick changes; it is attached with onKeyEvent as the
                // last modifier.
                keyHandler = new KeyDownHandler(3, onLongClick);
                composerImpl.updateRememberedValue(keyHandler);
            }
            kotlin.jvm.functions.Function1 onKeyDown = (kotlin.jvm.functions.Function1) keyHandler;
            composerImpl.endReplaceGroup();
            // Changed flags of 0 leave the item to compare every argument itself.
            SettingsComponentsKt.AppExclusionItem(appInfo, (kotlin.jvm.functions.Function1) onCheckedChange, isSelected, KeyInputModifierKt.onKeyEvent(focusModifier, onKeyDown), composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            // Skipped rows keep their previous content.
            composerImpl.skipToGroupEnd();
        }
    }
}
