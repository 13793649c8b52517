/*
 * Composes one entry of a lazy list for a given index, as a function of item scope, index,
 * Composer and flags. Variant 0 picks a plan, seeds the shared selection state on first use and
 * draws a plan card with a remembered select action. Variant 1 draws a settings category row with
 * a remembered click action, a remembered key predicate and a placement callback. Both branches
 * first fill in unknown scope and index change bits, then ask the composer whether the item can be
 * skipped. The MutableState objects are shared with the caller that built this item, so the
 * selection written here is visible there.
 */
package pridanix.tv.ui.screens.payments;


import android.app.Activity;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.ui.Modifier;

import pridanix.tv.ui.screens.settings.SettingCategory;
import pridanix.tv.ui.screens.settings.components.SettingsComponentsKt;
import pridanix.tv.ui.util.TvUtilsKt;

import java.util.List;

import functions.LazyItemFunction;

/**
 * Lazy-list item content. Variant 0 renders subscription plan cards from a list of
 * billing.ActivityLauncher, and variant 1 renders SettingCategory rows from SettingCategory.entries. Field types
 * depend on the variant, so every cast in m relies on the constructor used.
 */
public final class PaymentCategoryItem implements LazyItemFunction {
    public final int variant;
    /**
     * Holds a Function1 in variant 0 and a MutableState in variant 1.
     */
    public final Object onSwitch;
    /**
     * Holds a MutableIntState in variant 0, read as the default index, and a MutableState in
     * variant 1, handed to the placement callback.
     */
    public final MutableState counter;
    public final MutableState selectedState;
    public final List items;
    /**
     * Holds a SubscriptionState in variant 0 and a FocusRequester in variant 1.
     */
    public final Object extra;
    /**
     * Holds an Activity in variant 0 and a MutableState in variant 1.
     */
    public final Object target;

    /**
     * The MutableIntState is stored in the MutableState-typed counter field, and invoke casts it
     * back to MutableIntState.
     */
    public PaymentCategoryItem(List items, billing.SubscriptionState extra, Activity target, kotlin.jvm.functions.Function1 onSwitch, MutableState state, MutableIntState counter) {
        this.variant = 0;
        this.items = items;
        this.extra = extra;
        this.target = target;
        this.onSwitch = onSwitch;
        this.selectedState = state;
        this.counter = counter;
    }

    public PaymentCategoryItem(kotlin.enums.EnumEntries items, MutableState state, FocusRequester extra, MutableState target, MutableState onSwitch, MutableState counter) {
        this.variant = 1;
        this.items = items;
        this.selectedState = state;
        this.extra = extra;
        this.target = target;
        this.onSwitch = onSwitch;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object flagsObj) {
        switch (variant) {
            case 0:
                LazyItemScope scope = (LazyItemScope) scopeObj;
                int index = ((Number) indexObj).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int flags = ((Number) flagsObj).intValue();
                // Bits in mask 6 describe the scope. When neither is set, the composer is asked,
                // which gives 4 if the scope changed and 2 if not. Mask 0x30 does the same for the
                // index with 32 and 16.
                if ((flags & 6) == 0) {
                    flags |= (((androidx.compose.runtime.Composer) composer).changed(scope)) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    flags |= (((androidx.compose.runtime.Composer) composer).changed(index)) ? 32 : 16;
                }
                // The item is composed unless the composer decides it can be skipped
                if (!((androidx.compose.runtime.Composer) composer).shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                } else {
                    // index must lie within items, or get throws.
                    billing.ActivityLauncher item = (billing.ActivityLauncher) this.items.get(index);
                    androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer) composer;
                    compose.startReplaceGroup(-1562708685);
                    MutableState selectedOnSwap = this.selectedState;
                    // Seeds the selection during composition. When nothing is selected yet, the
                    // card whose index equals counter becomes selected; for example, counter 1
                    // selects the second plan as it is composed. A non-null selection is left
                    // alone.
                    if (selectedOnSwap.getValue() == null && index == ((MutableIntState) this.counter).getIntValue()) {
                        selectedOnSwap.setValue(item);
                    }
                    // plan is the current subscription's ActivityLauncher, given to every card
                    // next to that card's own item.
                    final billing.ActivityLauncher plan = ((billing.SubscriptionState) this.extra).getCurrent();
                    compose.startReplaceGroup(-1746271574);
                    // The select action is rebuilt when the target instance, onSwitch or item
                    // changes. The | operator runs all three checks, so each one keeps its slot.
                    boolean changed = compose.changedInstance(this.target) |
                            compose.changed(this.onSwitch) |
                            compose.changed(item);
                    Object rememberedValue = compose.rememberedValue();
                    // Both branches close the inner remember group, draw the card and then close
                    // the outer group. The else path differs only in always rebuilding the action.
                    if (!changed) {
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new pridanix.tv.ui.screens.home.compose.FocusRequestAction((Activity) this.target, (kotlin.jvm.functions.Function1) this.onSwitch, item, 1);
                            compose.updateRememberedValue(rememberedValue);
                        }
                        kotlin.jvm.functions.Function0 selectActivity = (kotlin.jvm.functions.Function0) rememberedValue;
                        compose.endReplaceGroup();
                        PaymentsTvComposables.SubscriptionPlanCard(selectActivity, (billing.ActivityLauncher) item, plan, compose, 0);
                        compose.endReplaceGroup();
                    } else {
                        pridanix.tv.ui.screens.home.compose.FocusRequestAction newValue = new pridanix.tv.ui.screens.home.compose.FocusRequestAction((Activity) this.target, (kotlin.jvm.functions.Function1) this.onSwitch, item, 1);
                        compose.updateRememberedValue(newValue);
                        rememberedValue = newValue;
                        kotlin.jvm.functions.Function0 selectActivity_1 = (kotlin.jvm.functions.Function0) rememberedValue;
                        compose.endReplaceGroup();
                        PaymentsTvComposables.SubscriptionPlanCard(selectActivity_1, (billing.ActivityLauncher) item, plan, compose, 0);
                        compose.endReplaceGroup();
                    }
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
            default:
                LazyItemScope scope_1 = (LazyItemScope) scopeObj;
                int index_1 = ((Number) indexObj).intValue();
                androidx.compose.runtime.Composer composer_1 = (androidx.compose.runtime.Composer) composerObj;
                int flags_1 = ((Number) flagsObj).intValue();
                if ((flags_1 & 6) == 0) {
                    flags_1 |= (((androidx.compose.runtime.Composer) composer_1).changed(scope_1)) ? 4 : 2;
                }
                if ((flags_1 & 0x30) == 0) {
                    flags_1 |= (((androidx.compose.runtime.Composer) composer_1).changed(index_1)) ? 32 : 16;
                }
                // Skip trace: caller flags 0x92 (146) already carry scope and index bits, so the
                // masked value equals 146 and the row is skipped if shouldExecute also returns
                // false. Flags 0 become 2|16 = 18 when scope and index are unchanged, and 18 &
                // 0x93 = 18 is not 146, so the row composes.
                if (!((androidx.compose.runtime.Composer) composer_1).shouldExecute((flags_1 & 0x93) != 146, flags_1 & 1)) {
                    ((androidx.compose.runtime.Composer) composer_1).skipToGroupEnd();
                } else {
                    // EnumEntries keeps declaration order, so index n maps to the category whose
                    // ordinal is n.
                    SettingCategory category = (SettingCategory) ((kotlin.enums.EnumEntries) this.items).get(index_1);
                    androidx.compose.runtime.Composer compose_1 = (androidx.compose.runtime.Composer) composer_1;
                    compose_1.startReplaceGroup(1400686369);
                    MutableState selectedByDefaultState = this.selectedState;
                    // Enum constants are singletons, so == decides selection, and a null state
                    // selects no row.
                    boolean selected = selectedByDefaultState.getValue() == category;
                    compose_1.startReplaceGroup(-1633490746);
                    // The click action is keyed on the selection state object and on the
                    // category's ordinal.
                    boolean changed_1 = compose_1.changed(selectedByDefaultState) | compose_1.changed(category.ordinal());
                    Object rememberedValue_1 = compose_1.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed_1 || rememberedValue_1 == empty) {
                        rememberedValue_1 = new actions.StateAction(category, 2, selectedByDefaultState);
                        compose_1.updateRememberedValue(rememberedValue_1);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue_1;
                    compose_1.endReplaceGroup();
                    androidx.compose.ui.Modifier b0_1 = androidx.compose.ui.Modifier.Companion;
                    compose_1.startReplaceGroup(-1746271574);
                    // Trace of the index check: index bits 32 mean changed and force a rebuild.
                    // Bits 16 give 16 ^ 48 = 32, which is not above 32, so the composer is not
                    // called and nothing is rebuilt. Bits 0 give 48, so changed(index) is asked.
                    boolean changed_2 = ((flags_1 & 0x70) ^ 0x30) > 32 && compose_1.changed(index_1) || (flags_1 & 0x30) == 32;
                    Object rememberedValue_2 = compose_1.rememberedValue();
                    if (changed_2 || rememberedValue_2 == empty) {
                        // The predicate captures the index and both state objects and is passed to
                        // predicateModifier below.
                        rememberedValue_2 = new pridanix.tv.ui.screens.settings.AutoConnectEnabledCheck(index_1, (MutableState) this.target, (MutableState) this.onSwitch);
                        compose_1.updateRememberedValue(rememberedValue_2);
                    }
                    kotlin.jvm.functions.Function0 onKeyEnabledCheck = (kotlin.jvm.functions.Function0) rememberedValue_2;
                    compose_1.endReplaceGroup();
                    // Every row attaches the same FocusRequester taken from extra.
                    Modifier selfFocusRestorationModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(b0_1, (FocusRequester) this.extra);
                    compose_1.startReplaceGroup(5004770);
                    Object rememberedValue_3 = compose_1.rememberedValue();
                    // With no key, the callback is built once per row slot and keeps the counter
                    // state object from that first composition.
                    if (rememberedValue_3 == empty) {
                        rememberedValue_3 = new pridanix.tv.ui.screens.settings.SettingsSwitchCallback(0, this.counter);
                        compose_1.updateRememberedValue(rememberedValue_3);
                    }
                    kotlin.jvm.functions.Function1 onKeySwitch = (kotlin.jvm.functions.Function1) rememberedValue_3;
                    compose_1.endReplaceGroup();
                    // predicateModifier receives the base Modifier, the remembered predicate and
                    // the focus-and-placement chain. onPlaced calls the callback each time the row
                    // is placed.
                    Modifier itemModifier = TvUtilsKt.predicateModifier(b0_1, onKeyEnabledCheck, OnPlacedModifierKt.onPlaced(selfFocusRestorationModifier, onKeySwitch));
                    SettingsComponentsKt.CategoryItem(category, selected, onClick, itemModifier, compose_1, 0);
                    // Closes the outer group opened for this row; the three inner groups have
                    // already closed.
                    compose_1.endReplaceGroup();
                }
                kotlin.Unit unit_1 = kotlin.Unit.INSTANCE;
                return unit_1;
        }
    }
}
