/*
 * Renders one row of a lazy list of auto-connect network types as a settings switch item. Each
 * call looks up the type at the given index and compares it with $selectedType to get the checked
 * state. It then builds a modifier chain of padding, a focus requester passed through
 * predicateModifier with a remembered predicate, a focus-change listener and a key handler, and
 * hands everything to SettingsSwitchItem. Callbacks are cached in the composer's remembered slots
 * and rebuilt only when their inputs change. Each startReplaceGroup must be matched by an
 * endReplaceGroup in the order shown.
 */
package pridanix.tv.ui.screens.settings.components;

import androidx.compose.foundation.text.k0_2;
import androidx.compose.runtime.MutableState;

import pridanix.tv.ui.screens.home.compose.KeyDownHandler;
import pridanix.tv.ui.util.TvUtilsKt;

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;

import kotlin.Unit;

import functions.ActionCallback;
import functions.ActionFunction;
import functions.LazyItemFunction;

import androidx.compose.ui.input.key.KeyInputModifierKt;

import java.util.List;

import com.dordarix.vpn.ui.util.ComposeJvm;

import app.util2.UiHelpers;

/**
 * Content for one entry of $types. It is called with item scope, index, composer and change flags,
 * and always returns Unit.INSTANCE.
 */
public final class AutoConnectNetworkItem implements LazyItemFunction {
    /**
     * Indexed by the item index, and each element is cast to AutoConnectNetworkType, so an element
     * of any other type fails with ClassCastException.
     */
    public final List $types;
    public final AutoConnectNetworkType $selectedType;
    /**
     * Passed together with the index into the remembered IsFirstEnabledItem, and also used as one
     * of its cache keys.
     */
    public final boolean $use;
    public final androidx.compose.ui.focus.FocusRequester $focusRequester;
    public final ActionFunction $onKeyAction;
    public final ActionCallback $onSelect;
    public final MutableState $success;

    public AutoConnectNetworkItem(List types, AutoConnectNetworkType selectedType, boolean use,
            androidx.compose.ui.focus.FocusRequester focusRequester, ActionFunction onKeyAction, ActionCallback onSelect,
            MutableState success) {
        this.$types = types;
        this.$selectedType = selectedType;
        this.$use = use;
        this.$focusRequester = focusRequester;
        this.$onKeyAction = onKeyAction;
        this.$onSelect = onSelect;
        this.$success = success;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) o;
        int intValue = ((Number) o2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o3;
        int intValue2 = ((Number) o4).intValue();
        int $dirty0;
        // Bits 0x6 carry the caller's knowledge of itemScope; when they are 0 the composer is
        // asked, which gives 4 if the scope changed and 2 if not.
        if ((intValue2 & 6) == 0) {
            $dirty0 = (((androidx.compose.runtime.Composer) composer).changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            $dirty0 = intValue2;
        }
        // The index uses bits 0x30 the same way: 32 means changed and 16 means unchanged.
        if ((intValue2 & 0x30) == 0) {
            $dirty0 |= ((androidx.compose.runtime.Composer) composer).changed(intValue) ? 32 : 16;
        }
        boolean alwaysTrue = true;
        // Work is skipped only when the masked bits equal 0x92, that is, item scope unchanged (2),
        // index unchanged (16), bit 0x80 set and bit 1 clear; for example dirty 0x92 skips, while
        // 0xA2 (index changed) masks to 0x82 and composes.
        boolean shouldCompose = ($dirty0 & 0x93) != 146;
        int forceFlag = $dirty0 & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            // Throws IndexOutOfBoundsException if the index is outside $types; the type found here
            // feeds the title, the checked state and the select callback.
            AutoConnectNetworkType type = (AutoConnectNetworkType) $types.get(intValue);
            composerImpl.startReplaceGroup(-1999421757);
            String stringCompose = UiHelpers.getStringCompose(composerImpl, type.getTitle());
            // Reference comparison works because enum constants are singletons, and a null
            // $selectedType leaves every row unchecked.
            boolean selected = type == $selectedType;
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier paddedModifier = ComposeJvm.padding(companion, 0.0F, 4, 1);
            composerImpl.startReplaceGroup(-1633490746);
            boolean use = this.$use;
            // recreate when the enabled flag or the item index changed
            boolean invalid = composerImpl.changed(use)
                    | ((($dirty0 & 0x70 ^ 0x30) <= 32 || !composerImpl.changed(intValue)) && ($dirty0 & 0x30) != 32
                            ? false
                            : alwaysTrue);
            Object isFirstItem = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The empty sentinel means this slot was never written, so the first composition
            // always builds the predicate.
            if (invalid || isFirstItem == empty) {
                isFirstItem = new IsFirstEnabledItem(intValue, use, 2);
                composerImpl.updateRememberedValue(isFirstItem);
            }
            ActionFunction isFirstAction = (ActionFunction) isFirstItem;
            composerImpl.endReplaceGroup();
            // predicateModifier gets the padded modifier, the remembered predicate and a separate
            // focusRequester modifier that is built on Modifier.Companion rather than on the
            // padded chain.
            androidx.compose.ui.Modifier focusModifier = TvUtilsKt.predicateModifier(paddedModifier, (kotlin.jvm.functions.Function0) isFirstAction,
                    androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(companion, $focusRequester));
            composerImpl.startReplaceGroup(5004770);
            Object focusCallback = composerImpl.rememberedValue();
            // There is no change check here, so the callback is built once per slot and keeps the
            // $success it captured then; a different MutableState passed later is not picked up.
            if (focusCallback == empty) {
                focusCallback = new k0_2(3, $success);
                composerImpl.updateRememberedValue(focusCallback);
            }
            ActionCallback onFocusChanged = (ActionCallback) focusCallback;
            composerImpl.endReplaceGroup();
            androidx.compose.ui.Modifier focusChangedModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(focusModifier, (kotlin.jvm.functions.Function1) onFocusChanged);
            composerImpl.startReplaceGroup(5004770);
            ActionFunction onKeyAction = this.$onKeyAction;
            // The handler is rebuilt whenever the composer sees a different onKeyAction instance,
            // so a caller that passes a new lambda on each pass gets a new handler each pass.
            boolean keyActionChanged = composerImpl.changed(onKeyAction);
            Object keyHandler = composerImpl.rememberedValue();
            if (keyActionChanged || keyHandler == empty) {
                keyHandler = new KeyDownHandler(5, onKeyAction);
                composerImpl.updateRememberedValue(keyHandler);
            }
            kotlin.jvm.functions.Function1 onKey = (kotlin.jvm.functions.Function1) keyHandler;
            composerImpl.endReplaceGroup();
            // Each step wraps the previous result, in this order: padding, then the
            // focus-requester predicate, then the focus-change listener, then key events.
            androidx.compose.ui.Modifier keyEventHandler = KeyInputModifierKt.onKeyEvent(focusChangedModifier, onKey);
            composerImpl.startReplaceGroup(-1633490746);
            ActionCallback onSelect = this.$onSelect;
            // The cache is keyed on both the callback and the type's ordinal, so the cached click
            // lambda never keeps an old type when a different type moves to the same index.
            boolean selectChanged = composerImpl.changed(onSelect) | composerImpl.changed(type.ordinal());
            Object selectAction = composerImpl.rememberedValue();
            if (selectChanged || selectAction == empty) {
                // The merged lambda BoundArgumentAction kind 3: passes this row's type to onSelect.
                selectAction = (ActionFunction) () -> onSelect.invoke(type);
                composerImpl.updateRememberedValue(selectAction);
            }
            ActionFunction onClick = (ActionFunction) selectAction;
            composerImpl.endReplaceGroup();
            // Flags 0 tell SettingsSwitchItem nothing about which parameters changed, so it checks
            // its own parameters.
            SettingsComponentsKt.SettingsSwitchItem(stringCompose, selected, (kotlin.jvm.functions.Function0) onClick, keyEventHandler, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            // This branch runs when the dirty bits show nothing changed, and the item's previous
            // output is kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
