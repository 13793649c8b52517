/*
 * Captures the arguments of one composable call so that it can be run again later, as the
 * two-argument block Compose invokes with a Composer and an Integer. A constructor fills first,
 * second, extra and flags and fixes kind. The invoke method then switches on kind, casts the
 * Composer, null-checks the Integer without using its value, derives changed bits from flags and
 * makes one composable call before returning Unit.
 */
package app.ui.lambdas;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;
import app.ui.compose3.ComposeSupport;
import app.ui.helpers.AppUtils;
// import app.ui.menu.MenuAnchor; (foundation's internal context-menu anchor, kind 6)
import app.ui.util2.UiHelpers;

import pridanix.tv.ui.screens.payments.PaymentsTvComposables;
import pridanix.tv.ui.screens.settings.SettingsTvScreenKt;

import com.dordarix.vpn.domain.model.settings.AppearanceType;
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.UIState;

import profile.model.UserInformation;

import java.util.List;

/**
 * One class serves twenty composable calls. kind picks the call and decides how first, second and
 * extra are cast. Each constructor must therefore put its arguments in the slots its case reads,
 * or invoke throws ClassCastException. Kinds 3, 5, 6 and 9 replay private library composables:
 * those throw. Kinds 18 and 19 replay foundation's internal context-menu column
 * (ContextMenuColumnBuilder, ContextMenuColumn; public to Java).
 */
public final class ComposeBlockWrapper implements ComposableFunction {
    /**
     * Set by every constructor, either as a fixed number or taken from the caller; it is final, so
     * nothing changes it afterward.
     */
    public final int kind;
    /**
     * These slots have no fixed meaning; each case casts them to the types its callee needs. For
     * example, first is a Modifier in case 0 but a List in case 12.
     */
    public final Object first;
    public final Object second;
    /**
     * Changed mask from the original call. Most cases OR in 1 before updateChangedFlags, so flags
     * 6 goes in as 7. Case 18 instead forwards it as the callee's last argument.
     */
    public final int flags;
    public final Object extra;

    /**
     * Fixes kind 3, with the provider in first, obj in second and extra in extra.
     */
    public ComposeBlockWrapper(
            LazyLayoutItemProvider layoutInfo, Object obj, int flags, Object extra, int flags2) {
        kind = 3;
        this.first = layoutInfo;
        this.second = obj;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Fixes kind 11 with action1 in extra and action2 in second. Case 11 passes extra before
     * second, so action1 becomes SettingsTvScreen's first callback and action2 its second.
     */
    public ComposeBlockWrapper(
            Modifier modifier, ActionFunction action1, ActionFunction action2, int flags) {
        kind = 11;
        this.first = modifier;
        this.extra = action1;
        this.second = action2;
        this.flags = flags;
    }

    /**
     * Fixes kind 18. flags keeps flags2, which case 18 hands to ContextMenuColumnBuilder as its
     * final int rather than folding it into the changed mask.
     */
    public ComposeBlockWrapper(
            Modifier modifier,
            ContextMenuColors controller,
            ActionCallback action,
            int flags1,
            int flags2) {
        kind = 18;
        this.first = modifier;
        this.second = controller;
        this.extra = action;
        this.flags = flags2;
    }

    /**
     * The caller supplies kind; modifier goes to first, the enum to second and the callback to
     * extra. This matches the casts of cases 15 and 16, which expect an AppearanceType or
     * AutoConnectNetworkType in second. It does not match case 14, which expects the enum in
     * first.
     */
    public ComposeBlockWrapper(
            Enum e, ActionCallback action,
            Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.second = e;
        this.extra = action;
        this.first = modifier;
        this.flags = flags;
    }

    /**
     * Stores the three objects in order as first, second and extra, with the caller's kind. Case
     * 12, for instance, expects a List, a callback and a Modifier in that order, and case 1
     * expects the ComposableLambda first.
     */
    public ComposeBlockWrapper(Object obj, Object obj2, Object obj3, int flags, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.extra = obj3;
        this.flags = flags;
    }

    /**
     * Fixes kind 10 with the close action in extra, the string in second and the modifier in
     * first. Case 10 reorders them to action, string, modifier for PaymentsTvContent.
     */
    public ComposeBlockWrapper(ActionFunction action1, String s, Modifier modifier, int flags) {
        kind = 10;
        this.extra = action1;
        this.second = s;
        this.first = modifier;
        this.flags = flags;
    }

    /**
     * Fixes kind 17 with action1 in extra, action2 in first and the modifier in second. Case 17
     * passes extra, then first, so KillSwitchScreen receives action1 before action2.
     */
    public ComposeBlockWrapper(
            ActionFunction action1, ActionFunction action2, Modifier align, int flags) {
        kind = 17;
        this.extra = action1;
        this.first = action2;
        this.second = align;
        this.flags = flags;
    }

    /**
     * Fixes kind 19 with the ContextMenuColors in second, the modifier in first and the content
     * block in extra, matching the default branch's casts.
     */
    public ComposeBlockWrapper(
            ContextMenuColors controller, Modifier modifier, ComposableLambda block, int flags) {
        kind = 19;
        this.second = controller;
        this.first = modifier;
        this.extra = block;
        this.flags = flags;
    }

    /**
     * The changed Integer is only checked for null: getClass or intValue throws
     * NullPointerException on null. The mask actually passed on is rebuilt from flags, so the
     * value Compose hands in never reaches the callee.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // With flags 6 the callee receives updateChangedFlags(7): bit 0 is set before the
                // runtime adjusts the mask.
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeSupport.ReferralProgramSection(
                        (Modifier) this.first,
                        (UserInformation) this.second,
                        (kotlin.jvm.functions.Function0) this.extra,
                        composer,
                        changedBits);
                // Every branch that returns gives Unit.INSTANCE, so the result carries nothing
                // back to Compose.
                return Unit.INSTANCE;
            }
            // The lambda in first receives second and extra uncast, followed by the composer and
            // the mask boxed as an Integer.
            case 1: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only here is the 1 or'd after q_2.M instead of into its argument. With flags 4
                // this passes RecomposeScopeImplKt.updateChangedFlags(4) | 1, not RecomposeScopeImplKt.updateChangedFlags(5).
                int changedBits2 = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                ((ComposableLambda) this.first).invoke(
                        this.second,
                        this.extra,
                        composer2,
                        Integer.valueOf(changedBits2));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // extra runs as content under the saveable state of key second, so state saved
                // with rememberSaveable for that key is restored when this block is replayed.
                ComposableLambda block = (ComposableLambda) this.extra;
                ((SaveableStateHolder) this.first).SaveableStateProvider(
                        this.second, (kotlin.jvm.functions.Function2) block, composer3, changedBits3);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Cases 3 and 18 pass RecomposeScopeImplKt.updateChangedFlags(1) whatever flags holds, because flags goes to the
                // callee as an ordinary argument.
                int changedBits4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Library code: the restart of foundation's private LazyLayoutItemContentFactoryKt.SkippableItem
                // (n_2.d), which Java can't call; no app code builds this kind.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 3: foundation's LazyLayoutItemContentFactoryKt.SkippableItem (n_2.d) is private (" + changedBits4 + ")");
                // I layoutInfo = (I) this.first;
                // int flags = this.flags;
                // Object obj = this.extra;
                // n_2.d(
                        // layoutInfo, this.second, flags, obj,
                        // composer4, changedBits4);
                return Unit.INSTANCE;
            }
            // Makes the same SaveableStateProvider call as case 2; the two branches differ only in
            // their kind number.
            case 4: {
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // foundation's LazySaveableStateHolder (i0) is not public; it is called through the
                // public SaveableStateHolder it implements.
                ComposableLambda block3 = (ComposableLambda) this.extra;
                ((SaveableStateHolder) this.first).SaveableStateProvider(
                        this.second, (kotlin.jvm.functions.Function2) block3, composer5, changedBits5);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedBits6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Library code: foundation.text.A0_2.b (a foundation text member taking keys and a callback) has
                // no public name in the served foundation 1.10.0; no app code builds this kind.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 5: foundation's text member A0_2.b has no public name in foundation 1.10.0 (" + changedBits6 + ")");
                // A0_2 textHost = (A0_2) this.first;
                // // second must cast to Object[]. An array of any reference type passes the cast; a
                // // List does not.
                // textHost.b((Object[]) this.second, (ActionCallback) this.extra, composer6, changedBits6);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedBits7 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Library code: the restart of foundation's private
                // DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(session, dataProvider,
                // coordinates); no app code builds this kind.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 6: foundation's DefaultTextContextMenuDropdownProvider OpenContextMenu is private (" + changedBits7 + ")");
                // MenuAnchor anchor = (MenuAnchor) this.first;
                // androidx.compose.foundation.text.contextmenu.internal.n_2.c(anchor,
                        // (androidx.compose.foundation.text.contextmenu.provider.d_2) this.second,
                        // (ActionFunction) this.extra, composer7, changedBits7);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits8 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposableLambda block4 = (ComposableLambda) this.extra;
                // second must hold a ProvidableCompositionLocal, not a Modifier, or this call
                // fails with ClassCastException.
                UiHelpers.ContextMenuWrapper((Modifier) this.first,
                        (ProvidableCompositionLocal) this.second, block4, composer8, changedBits8);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits9 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here second holds an Alignment and first an OffsetProvider, so no slot holds a
                // Modifier. A wrapper with the wrong layout fails at these casts with
                // ClassCastException.
                androidx.compose.ui.Alignment alignment = (androidx.compose.ui.Alignment) this.second;
                ComposableLambda block5 = (ComposableLambda) this.extra;
                AndroidSelectionHandles_androidKt.HandlePopup(
                        (androidx.compose.foundation.text.selection.OffsetProvider) this.first,
                        alignment, (kotlin.jvm.functions.Function2) block5, composer9, changedBits9);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedBits10 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Library code: the restart of lifecycle-runtime-compose's private
                // LifecycleEffectKt.LifecycleStartEffectImpl (a_2.b); no app code builds this kind.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 9: lifecycle-runtime-compose's LifecycleStartEffectImpl (a_2.b) is private (" + changedBits10 + ")");
                // s_2 owner = (s_2) this.first;
                // androidx.lifecycle.compose.c_2 state = (androidx.lifecycle.compose.c_2) this.second;
                // ActionCallback action = (ActionCallback) this.extra;
                // androidx.lifecycle.compose.a_2.b(owner, state, action,
                        // composer10, changedBits10);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits11 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.first;
                ActionFunction action = (ActionFunction) this.extra;
                String s = (String) this.second;
                // The TV payments QR content: close action, private link, modifier.
                PaymentsTvComposables.PaymentsTvContent(
                        (kotlin.jvm.functions.Function0) action, s, modifier,
                        composer11, changedBits11);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits12 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The TV settings screen (modifier, onDrawerOpened, onNavigateToAuth); its callers
                // all leave the modifier out, so the minifier dropped the default mask (0 here).
                ActionFunction action3 = (ActionFunction) this.extra;
                ActionFunction action2 = (ActionFunction) this.second;
                SettingsTvScreenKt.SettingsTvScreen(
                        (Modifier) this.first,
                        (kotlin.jvm.functions.Function0) action3, (kotlin.jvm.functions.Function0) action2, composer12, changedBits12, 0);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer13 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits13 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Cases 12 to 14 read second as the callback and extra as the Modifier. This is
                // the reverse of cases 15 and 16, where extra is the callback and first the
                // Modifier.
                ActionCallback action = (ActionCallback) this.second;
                Modifier alignment = (Modifier) this.extra;
                UiHelpers.SecurityItemsList(
                        (List) this.first,
                        action,
                        alignment, composer13, changedBits13);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer14 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits14 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Unlike cases 12 and 14, second must be a Function1 here, since VerifyEmailScreen
                // takes that type directly.
                kotlin.jvm.functions.Function1 action = (kotlin.jvm.functions.Function1) this.second;
                Modifier alignment = (Modifier) this.extra;
                app.util4.AppUtils.Companion.VerifyEmailScreen(
                        (UIState) this.first, action,
                        alignment, composer14, changedBits14);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer15 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits15 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionCallback action = (ActionCallback) this.second;
                Modifier alignment = (Modifier) this.extra;
                // appearanceSettings takes the AppearanceType from first, while case 15's
                // appearanceOptions takes it from second; a wrapper built for one cannot serve the
                // other.
                AppUtils.appearanceSettings(
                        (AppearanceType) this.first, action,
                        alignment, composer15, changedBits15);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer16 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits16 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionCallback action = (ActionCallback) this.extra;
                Modifier modifier = (Modifier) this.first;
                AppUtils.appearanceOptions(
                        (AppearanceType) this.second, action,
                        modifier, composer16, changedBits16);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer17 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits17 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionCallback action = (ActionCallback) this.extra;
                Modifier modifier = (Modifier) this.first;
                // Same slot layout as case 15, with an AutoConnectNetworkType in second.
                ComposeSupport.AutoConnectSection(
                        (AutoConnectNetworkType) this.second,
                        action,
                        modifier, composer17, changedBits17);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer18 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits18 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionFunction action2 = (ActionFunction) this.first;
                // KillSwitchScreen takes the mask and composer first and the modifier and two
                // actions after, so the argument order differs from the stored slots.
                ComposeSupport.KillSwitchScreen(
                        changedBits18,
                        composer18,
                        (Modifier) this.second,
                        (ActionFunction) this.extra,
                        action2);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer19 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits19 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Library code: the restart of foundation's internal ContextMenuColumnBuilder(modifier,
                // colors, content); no app code builds this kind.
                ActionCallback action = (ActionCallback) this.extra;
                int flags = this.flags;
                ContextMenuUiKt.ContextMenuColumnBuilder(
                        (Modifier) this.first,
                        (ContextMenuColors) this.second,
                        (kotlin.jvm.functions.Function1) action, composer19,
                        changedBits19, flags);
                return Unit.INSTANCE;
            }
            // Reached by kind 19 and by any kind not listed above. A wrapper built with an unknown
            // kind ends up here and fails at the ContextMenuColors cast unless second holds one.
            default: {
                Composer composer20 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits20 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Library code: the restart of foundation's internal ContextMenuColumn(colors, modifier,
                // content); the minifier dropped its default mask (0 here). No app code builds kind 19.
                ComposableLambda block7 = (ComposableLambda) this.extra;
                ContextMenuUiKt.ContextMenuColumn(
                        (ContextMenuColors) this.second,
                        (Modifier) this.first,
                        (kotlin.jvm.functions.Function3) block7, composer20,
                        changedBits20, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
