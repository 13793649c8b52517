/*
 * Draws one row of a lazy list of LongClickConnectionType entries as a SettingsValueButton,
 * choosing its title, icon and tint from the entry, the connected flag and the selected marker. A
 * click on the row runs a remembered LongClickAction. Its modifier chain adds padding, a
 * DismissOnKeyUp preview key handler, a focus requester paired with an IsFirstEnabledItem test,
 * and a KeyDownHandler key handler. Each remembered object lives in its own replace group and is
 * rebuilt only when one of its inputs changes, so the group start and end calls must stay paired
 * and in the same order on every composition.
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
import vpn.data.MapMarker;
import functions.ActionCallback;
import functions.ActionFunction;
import functions.LazyItemFunction;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import kotlin.Unit;
import com.dordarix.vpn.ui.util.ComposeJvm;
import app.ids.DrawableResources;
import app.ids.StringIds2;
import app.theme2.TvColorsKt;
import app.util2.UiHelpers;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ConnectionItemContent implements LazyItemFunction {
    /**
     * Read at the lazy item index, and every element is cast to LongClickConnectionType; an index
     * past the end throws from List.get.
     */
    public final List $connections;
    public final boolean $isConnected;
    public final MapMarker $selected;
    public final boolean $enabled;
    public final ActionFunction $onSelect;
    public final ActionCallback $onConnect;
    public final ActionCallback $onFavourite;
    public final ActionFunction $onLongClick;
    public final boolean $highlighted;
    public final FocusRequester $focusRequester;
    public final ActionFunction $onFocus;

    /**
     * Arguments are stored in the same order as the fields, and several share a type, so callers
     * must keep that order.
     */
    public ConnectionItemContent(List list, boolean z, MapMarker mapMarker, boolean z2, ActionFunction actionFunction, ActionCallback actionCallback, ActionCallback actionCallback2, ActionFunction actionFunction2, boolean z3, FocusRequester focusRequester, ActionFunction actionFunction3) {
        this.$connections = list;
        this.$isConnected = z;
        this.$selected = mapMarker;
        this.$enabled = z2;
        this.$onSelect = actionFunction;
        this.$onConnect = actionCallback;
        this.$onFavourite = actionCallback2;
        this.$onLongClick = actionFunction2;
        this.$highlighted = z3;
        this.$focusRequester = focusRequester;
        this.$onFocus = actionFunction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and the changed flags, so the second and fourth arguments must be
        // Number instances.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope itemScope, int index, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        // When the caller left the scope's change bits (mask 6) unset, the composer is asked and 4
        // (changed) or 2 (same) is recorded; the index bits (mask 48) are filled the same way with
        // 32 or 16. Example: changed 0, a new scope and the same index give dirty 4 | 16 = 20.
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
        // The low bit, dirty & 1, forces the row to run even when the other bits report no change.
        if (composerImpl.shouldExecute(shouldCompose, dirty & 1)) {
            LongClickConnectionType longClickConnectionType = (LongClickConnectionType) this.$connections.get(index);
            composerImpl.startReplaceGroup(-1440894683);
            // The mapping holds 1 and 2 for the two known constants and 0 for any other ordinal,
            // and 0 falls into the default branches below, which throw
            // NoWhenBranchMatchedException.
            int[] mapping = ConnectionTypeIconMappings.$EnumSwitchMapping$0;
            int titleCase = mapping[longClickConnectionType.ordinal()];
            boolean isConnected = this.$isConnected;
            String title;
            switch (titleCase) {
                case 1:
                    composerImpl.startReplaceGroup(-323573544);
                    // For the first kind, a connected state replaces the entry's own title with
                    // the disconnect string, so the label follows the connection state.
                    if (isConnected) {
                        composerImpl.startReplaceGroup(-1440831971);
                        title = UiHelpers.getStringCompose(composerImpl, StringIds2.disconnect);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1440735716);
                        title = UiHelpers.getStringCompose(composerImpl, longClickConnectionType.getTitle());
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endReplaceGroup();
                    break;
                case 2:
                    composerImpl.startReplaceGroup(-323564882);
                    title = UiHelpers.getStringCompose(composerImpl, longClickConnectionType.getTitle());
                    composerImpl.endReplaceGroup();
                    break;
                default:
                    composerImpl.startReplaceGroup(-323575989);
                    composerImpl.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            int icon;
            // The same mapping chooses the icon: 1 gives the world icon and 2 the star.
            switch (mapping[longClickConnectionType.ordinal()]) {
                case 1:
                    icon = DrawableResources.ic_world;
                    break;
                case 2:
                    icon = DrawableResources.ic_star;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int tintCase = mapping[longClickConnectionType.ordinal()];
            MapMarker selected = this.$selected;
            long tint;
            switch (tintCase) {
                case 1:
                    tint = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                    break;
                case 2:
                    // The star gets the brand blue only when a marker is selected and is already a
                    // favourite; a null or non-favourite marker gets white.
                    tint = selected != null && selected.isFavourite() ? TvColorsKt.getColors().brandBlueMain : androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            composerImpl.startReplaceGroup(-1224400529);
            boolean enabled = this.$enabled;
            // The checks are joined with a non-short-circuit |, so every composer.changed call
            // runs each time and the slot reads stay in the same order across compositions.
            boolean actionChanged = composerImpl.changed(enabled) | composerImpl.changed(longClickConnectionType.ordinal()) | composerImpl.changed(isConnected) | composerImpl.changed(this.$onSelect) | composerImpl.changed(this.$onConnect) | composerImpl.changed(selected) | composerImpl.changed(this.$onFavourite);
            Object action = composerImpl.rememberedValue();
            // The empty sentinel marks a slot that has never been written, so the first
            // composition always builds the action.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (actionChanged || action == empty) {
                // LongClickAction takes these by position: enabled fills its first flag and
                // isConnected its second, onSelect fills its no-arg action, onConnect its first
                // callback and onFavourite its second. A click therefore does nothing while
                // enabled is true.
                action = new LongClickAction(this.$enabled, longClickConnectionType, this.$isConnected, this.$onSelect, this.$onConnect, this.$selected, this.$onFavourite);
                composerImpl.updateRememberedValue(action);
            }
            ActionFunction onClick = (ActionFunction) action;
            composerImpl.endReplaceGroup();
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            Modifier paddedModifier = ComposeJvm.padding(base, 0.0f, 4, 1);
            composerImpl.startReplaceGroup(-1633490746);
            boolean enabledChanged = composerImpl.changed(enabled);
            ActionFunction onLongClick = this.$onLongClick;
            boolean dismissChanged = enabledChanged | composerImpl.changed(onLongClick);
            Object dismissHandler = composerImpl.rememberedValue();
            if (dismissChanged || dismissHandler == empty) {
                // The handler is attached through onPreviewKeyEvent, so it runs in the preview
                // pass ahead of the onKeyEvent handler added below. It is rebuilt when enabled or
                // onLongClick changes.
                dismissHandler = new DismissOnKeyUp((kotlin.jvm.functions.Function0) onLongClick, enabled);
                composerImpl.updateRememberedValue(dismissHandler);
            }
            kotlin.jvm.functions.Function1 onPreviewKey = (kotlin.jvm.functions.Function1) dismissHandler;
            composerImpl.endReplaceGroup();
            Modifier keyModifier = KeyInputModifierKt.onPreviewKeyEvent(paddedModifier, (kotlin.jvm.functions.Function1) onPreviewKey);
            composerImpl.startReplaceGroup(-1633490746);
            boolean highlighted = this.$highlighted;
            // The index counts as changed when its dirty bits equal 32, or when the bits under
            // mask 112, xored with 48, exceed 32 and composer.changed(index) reports a change. For
            // example, index bits 32 give true without asking the composer, while bits 16 give 16
            // ^ 48 = 32, which is not above 32, so the result is false.
            boolean firstChanged = composerImpl.changed(highlighted) | ((((dirty & 112) ^ 48) <= 32 || !composerImpl.changed(index)) && (dirty & 48) != 32 ? false : true);
            Object firstItemCheck = composerImpl.rememberedValue();
            if (firstChanged || firstItemCheck == empty) {
                firstItemCheck = new IsFirstEnabledItem(index, highlighted, 1);
                composerImpl.updateRememberedValue(firstItemCheck);
            }
            ActionFunction isFirstEnabled = (ActionFunction) firstItemCheck;
            composerImpl.endReplaceGroup();
            // The focus requester modifier is built on a fresh Modifier chain and passed to
            // predicateModifier together with the IsFirstEnabledItem test, which is true only for
            // index 0 while highlighted is set.
            Modifier focusModifier = TvUtilsKt.predicateModifier(keyModifier, (kotlin.jvm.functions.Function0) isFirstEnabled, FocusRequesterModifierKt.focusRequester(base, this.$focusRequester));
            composerImpl.startReplaceGroup(5004770);
            ActionFunction onFocus = this.$onFocus;
            boolean focusChanged = composerImpl.changed(onFocus);
            Object keyHandler = composerImpl.rememberedValue();
            if (focusChanged || keyHandler == empty) {
                // Rebuilt only when onFocus changes; the result is attached with onKeyEvent as the
                // last modifier in the chain.
                keyHandler = new KeyDownHandler(4, onFocus);
                composerImpl.updateRememberedValue(keyHandler);
            }
            kotlin.jvm.functions.Function1 onKeyDown = (kotlin.jvm.functions.Function1) keyHandler;
            composerImpl.endReplaceGroup();
            // The final modifier order is padding, preview key handler, predicate-wrapped focus
            // requester, then key handler. Changed flags of 0 leave the button to work out the
            // change state of every argument itself.
            SettingsComponentsKt.SettingsValueButton(title, icon, tint, (kotlin.jvm.functions.Function0) onClick, KeyInputModifierKt.onKeyEvent(focusModifier, (kotlin.jvm.functions.Function1) onKeyDown), composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            // With nothing changed and no force bit, the content already emitted for this item is
            // kept.
            composerImpl.skipToGroupEnd();
        }
    }
}
