package pridanix.tv.ui.screens.payments;

import X7.h_2;

import android.app.Activity;

import androidx.compose.foundation.lazy.d_2;
import androidx.compose.runtime.U0_2;
import androidx.compose.runtime.Y_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.f_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.focus.w_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.layout.t_2;
import androidx.compose.ui.o_2;

import pridanix.tv.ui.screens.settings.SettingCategory;
import pridanix.tv.ui.screens.settings.components.SettingsComponentsKt;
import pridanix.tv.ui.util.TvUtilsKt;

import java.util.List;

import k8.g_2;

/**
 * Lazy-list item content. Variant 0 renders subscription plan cards from a list of
 * billing.ActivityLauncher, and variant 1 renders SettingCategory rows from a c8.a_2. Field types
 * depend on the variant, so every cast in m relies on the constructor used.
 */
public final class PaymentCategoryItem implements g_2 {
    public final int variant;
    public final Object onSwitch;
    public final Z_2 counter;
    public final Z_2 selectedState;
    public final List items;
    public final Object extra;
    public final Object target;

    public PaymentCategoryItem(List items, billing.SubscriptionState extra, Activity target, k8.c_2 onSwitch, Z_2 state, Y_2 counter) {
        this.variant = 0;
        this.items = items;
        this.extra = extra;
        this.target = target;
        this.onSwitch = onSwitch;
        this.selectedState = state;
        this.counter = counter;
    }

    public PaymentCategoryItem(c8.a_2 items, Z_2 state, w_2 extra, Z_2 target, Z_2 onSwitch, Z_2 counter) {
        this.variant = 1;
        this.items = items;
        this.selectedState = state;
        this.extra = extra;
        this.target = target;
        this.onSwitch = onSwitch;
        this.counter = counter;
    }

    @Override
    public final Object m(Object scopeObj, Object indexObj, Object composerObj, Object flagsObj) {
        switch (variant) {
            case 0:
                d_2 scope = (d_2) scopeObj;
                int index = ((Number) indexObj).intValue();
                k_2 composer = (k_2) composerObj;
                int flags = ((Number) flagsObj).intValue();
                // Bits 0x06 record the scope check (4 changed, 2 not) and bits 0x30 the index
                // check (32 changed, 16 not), and each is filled only when the caller left it
                // zero. For example, flags 0 with both unchanged gives 2 | 16 = 18, and 18 & 0x93
                // is 18, not 146.
                if ((flags & 6) == 0) {
                    flags |= (((p_2) composer).f(scope)) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    flags |= (((p_2) composer).d(index)) ? 32 : 16;
                }
                // The item is composed unless the composer decides it can be skipped
                if (!((p_2) composer).S(flags & 1, (flags & 0x93) != 146)) {
                    ((p_2) composer).V();
                } else {
                    // index must be below items.size(), or get throws.
                    billing.ActivityLauncher item = (billing.ActivityLauncher) this.items.get(index);
                    p_2 compose = (p_2) composer;
                    compose.b0(-1562708685);
                    Z_2 selectedOnSwap = this.selectedState;
                    // A default is set only while the state is still null, and only for the item
                    // whose index equals the counter's d() value. The counter must be an f0 for
                    // this cast to hold.
                    if (selectedOnSwap.getValue() == null && index == ((f0) (Y_2) this.counter).d()) {
                        selectedOnSwap.setValue(item);
                    }
                    // plan is passed straight to the card rather than captured by the action, so
                    // it needs no change check.
                    final billing.ActivityLauncher plan = ((billing.SubscriptionState) this.extra).current;
                    compose.b0(-1746271574);
                    boolean changed = compose.h(this.target) |
                            compose.f(this.onSwitch) |
                            compose.f(item);
                    Object rememberedValue = compose.P();
                    // Both branches call p(false) twice to match the b0 calls at 299 and 305, so
                    // keep the counts equal.
                    if (!changed) {
                        if (rememberedValue == j.a) {
                            rememberedValue = new pridanix.tv.ui.screens.home.compose.FocusRequestAction((Activity) this.target, (k8.c_2) this.onSwitch, item, 1);
                            compose.m0(rememberedValue);
                        }
                        k8.a_2 selectActivity = (k8.a_2) rememberedValue;
                        compose.p(false);
                        PaymentsTvComposables.SubscriptionPlanCard(selectActivity, (billing.ActivityLauncher) item, plan, compose, 0);
                        compose.p(false);
                    } else {
                        pridanix.tv.ui.screens.home.compose.FocusRequestAction newValue = new pridanix.tv.ui.screens.home.compose.FocusRequestAction((Activity) this.target, (k8.c_2) this.onSwitch, item, 1);
                        compose.m0(newValue);
                        rememberedValue = newValue;
                        k8.a_2 selectActivity_1 = (k8.a_2) rememberedValue;
                        compose.p(false);
                        PaymentsTvComposables.SubscriptionPlanCard(selectActivity_1, (billing.ActivityLauncher) item, plan, compose, 0);
                        compose.p(false);
                    }
                }
                h_2 unit = h_2.a;
                return unit;
            default:
                d_2 scope_1 = (d_2) scopeObj;
                int index_1 = ((Number) indexObj).intValue();
                k_2 composer_1 = (k_2) composerObj;
                int flags_1 = ((Number) flagsObj).intValue();
                if ((flags_1 & 6) == 0) {
                    flags_1 |= (((p_2) composer_1).f(scope_1)) ? 4 : 2;
                }
                if ((flags_1 & 0x30) == 0) {
                    flags_1 |= (((p_2) composer_1).d(index_1)) ? 32 : 16;
                }
                if (!((p_2) composer_1).S(flags_1 & 1, (flags_1 & 0x93) != 146)) {
                    ((p_2) composer_1).V();
                } else {
                    SettingCategory category = (SettingCategory) ((c8.a_2) this.items).get(index_1);
                    p_2 compose_1 = (p_2) composer_1;
                    compose_1.b0(1400686369);
                    U0_2 selectedByDefaultState = (U0_2) this.selectedState;
                    boolean selected = selectedByDefaultState.getValue() == category;
                    compose_1.b0(-1633490746);
                    boolean changed_1 = compose_1.f(selectedByDefaultState) | compose_1.d(category.ordinal());
                    Object rememberedValue_1 = compose_1.P();
                    f_2 empty = j.a;
                    if (changed_1 || rememberedValue_1 == empty) {
                        rememberedValue_1 = new actions.StateAction(category, 2, selectedByDefaultState);
                        compose_1.m0(rememberedValue_1);
                    }
                    k8.a_2 onClick = (k8.a_2) rememberedValue_1;
                    compose_1.p(false);
                    l_2 b0_1 = l_2.b;
                    compose_1.b0(-1746271574);
                    // True when the index must be rechecked or is already marked changed. With
                    // bits 0x30 at 32 the second test holds. At 16 with 0x40 clear, 0x10 ^ 0x30 is
                    // 32, not above 32, so the result is false. With 0x40 also set the value is
                    // 96, and d(index) decides.
                    boolean changed_2 = ((flags_1 & 0x70) ^ 0x30) > 32 && compose_1.d(index_1) || (flags_1 & 0x30) == 32;
                    Object rememberedValue_2 = compose_1.P();
                    if (changed_2 || rememberedValue_2 == empty) {
                        // Only an index change rebuilds this check, so swapping the target or
                        // onSwitch state objects while the index stays the same keeps the old
                        // instance.
                        rememberedValue_2 = new pridanix.tv.ui.screens.settings.AutoConnectEnabledCheck(index_1, (Z_2) this.target, (Z_2) this.onSwitch);
                        compose_1.m0(rememberedValue_2);
                    }
                    k8.a_2 onKeyEnabledCheck = (k8.a_2) rememberedValue_2;
                    compose_1.p(false);
                    o_2 selfFocusRestorationModifier = androidx.compose.ui.focus.c_2.k(b0_1, (w_2) this.extra);
                    compose_1.b0(5004770);
                    Object rememberedValue_3 = compose_1.P();
                    // This is built once per slot with no change key, so a different counter
                    // instance is not picked up.
                    if (rememberedValue_3 == empty) {
                        rememberedValue_3 = new pridanix.tv.ui.screens.settings.SettingsSwitchCallback(0, this.counter);
                        compose_1.m0(rememberedValue_3);
                    }
                    k8.c_2 onKeySwitch = (k8.c_2) rememberedValue_3;
                    compose_1.p(false);
                    o_2 itemModifier = TvUtilsKt.predicateModifier(b0_1, onKeyEnabledCheck, t_2.o(selfFocusRestorationModifier, onKeySwitch));
                    SettingsComponentsKt.CategoryItem(category, selected, onClick, itemModifier, compose_1, 0);
                    compose_1.p(false);
                }
                h_2 unit_1 = h_2.a;
                return unit_1;
        }
    }
}
