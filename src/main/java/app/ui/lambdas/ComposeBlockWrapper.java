package app.ui.lambdas;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

// import app.concurrent.ColorResolver; (exists nowhere)
import kotlin.Unit;
import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;
import app.ui.compose3.ComposeSupport;
// import app.ui.dispatch.KeyedStateHolder; (exists nowhere)
import app.ui.helpers.AppUtils;
// import app.ui.host.HostComposables; app.ui.host.HostController; app.ui.components.ComposeUiUtils;
// import app.ui.menu.MenuAnchor; app.ui.shared.SharedComposables; app.ui.util2.UiHelpers: exist nowhere
// import app.ui.screens.ScreenComposables; (NetworkTypeOptions exists nowhere)

// import pridanix.tv.ui.screens.payments.PaymentsTvComposables; (exists nowhere)

import com.dordarix.vpn.domain.model.settings.AppearanceType;
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;
// import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailUiState; (exists nowhere)

import profile.model.UserInformation;

import java.util.List;

/**
 * One class serves twenty composable calls. kind picks the call and decides how first, second and
 * extra are cast. Each constructor must therefore put its arguments in the slots its case reads,
 * or invoke throws ClassCastException.
 */
public final class ComposeBlockWrapper implements ComposableFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;
    public final Object extra;

    /**
     * Always kind 3: layout info goes in first and obj in second. Case 3 passes flags to the
     * callee as a plain argument.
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
     * Kind 11: action1 goes in extra and action2 in second. Case 11 passes extra before second, so
     * action1 still leads in the call.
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
     * Kind 18. Only flags2 is kept, as flags.
     */
    public ComposeBlockWrapper(
            Modifier modifier,
            Object controller /* HostController: exists nowhere */,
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
     * The caller supplies kind. The enum goes in second, the callback in extra and the modifier in
     * first, which matches what cases 15 and 16 read.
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
     * Generic form where the caller supplies kind. first, second and extra must match the casts of
     * that kind's case.
     */
    public ComposeBlockWrapper(Object obj, Object obj2, Object obj3, int flags, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.extra = obj3;
        this.flags = flags;
    }

    /**
     * Kind 10: modifier in first, text in second, action in extra.
     */
    public ComposeBlockWrapper(ActionFunction action1, String s, Modifier modifier, int flags) {
        kind = 10;
        this.extra = action1;
        this.second = s;
        this.first = modifier;
        this.flags = flags;
    }

    /**
     * Kind 17: action2 in first, action1 in extra. Case 17 passes extra before first, which
     * restores action1 to the lead.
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
     * Kind 19, handled by the default branch.
     */
    public ComposeBlockWrapper(
            Object controller /* HostController: exists nowhere */, Modifier modifier, ComposableLambda block, int flags) {
        kind = 19;
        this.second = controller;
        this.first = modifier;
        this.extra = block;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Every branch casts changedArg to Integer and touches it, so a null or non-Integer fails
        // before anything is composed. Its value is then ignored and the changed bits come from
        // flags.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeSupport.ReferralProgramSection(
                        (Modifier) this.first,
                        (UserInformation) this.second,
                        (kotlin.jvm.functions.Function0) this.extra,
                        composer,
                        changedBits);
                return Unit.INSTANCE;
            }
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
                // KeyedStateHolder exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 2: KeyedStateHolder exists nowhere (" + changedBits3 + ")");
                // a_2 block = (a_2) this.extra;
                // ((KeyedStateHolder) this.first).ProvideContent(
                        // this.second, block, composer3, changedBits3);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Cases 3 and 18 pass RecomposeScopeImplKt.updateChangedFlags(1) whatever flags holds, because flags goes to the
                // callee as an ordinary argument.
                int changedBits4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // LazyLayout's item content (n_2.d) is not public in foundation, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 3: LazyLayout's item content (n_2.d) is not public in foundation (" + changedBits4 + ")");
                // I layoutInfo = (I) this.first;
                // int flags = this.flags;
                // Object obj = this.extra;
                // n_2.d(
                        // layoutInfo, this.second, flags, obj,
                        // composer4, changedBits4);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // LazySaveableStateHolder (i0) is not public in foundation, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 4: LazySaveableStateHolder (i0) is not public in foundation (" + changedBits5 + ")");
                // a_2 block3 = (a_2) this.extra;
                // ((i0) this.first).d(
                        // this.second, block3, composer5, changedBits5);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedBits6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // the text host A0_2.b is not public in foundation, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 5: the text host A0_2.b is not public in foundation (" + changedBits6 + ")");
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
                // the text context-menu internals are not public in foundation, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 6: the text context-menu internals are not public in foundation (" + changedBits7 + ")");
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
                // UiHelpers.ContextMenuWrapper exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 7: UiHelpers.ContextMenuWrapper exists nowhere (" + changedBits8 + ")");
                // a_2 block4 = (a_2) this.extra;
                // UiHelpers.ContextMenuWrapper((Modifier) this.first,
                        // (A_2) this.second, block4, composer8, changedBits8);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits9 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // the selection container internals (L_2.a) are not public in foundation, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 8: the selection container internals (L_2.a) are not public in foundation (" + changedBits9 + ")");
                // androidx.compose.ui.d_2 alignment = (androidx.compose.ui.d_2) this.second;
                // a_2 block5 = (a_2) this.extra;
                // L_2.a(
                        // (androidx.compose.foundation.text.selection.q_2) this.first,
                        // alignment, block5, composer9, changedBits9);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedBits10 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // the lifecycle-compose effect internals (androidx.lifecycle.compose.a_2.b) are not public, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 9: the lifecycle-compose effect internals (androidx.lifecycle.compose.a_2.b) are not public (" + changedBits10 + ")");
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
                // PaymentsTvComposables.QrActivationContent exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 10: PaymentsTvComposables.QrActivationContent exists nowhere (" + changedBits11 + ")");
                // Modifier modifier = (Modifier) this.first;
                // ActionFunction action = (ActionFunction) this.extra;
                // String s = (String) this.second;
                // // This callee takes the changed bits and composer first, ahead of modifier, text
                // // and action.
                // PaymentsTvComposables.QrActivationContent(
                        // changedBits11,
                        // composer11, modifier, s, action);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits12 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // ColorResolver exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 11: ColorResolver exists nowhere (" + changedBits12 + ")");
                // ActionFunction action3 = (ActionFunction) this.extra;
                // ActionFunction action2 = (ActionFunction) this.second;
                // ColorResolver.DualActionButtons(
                        // (Modifier) this.first,
                        // action3, action2, composer12, changedBits12);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer13 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits13 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // ComposeUiUtils.ShortcutList exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 12: ComposeUiUtils.ShortcutList exists nowhere (" + changedBits13 + ")");
                // // Cases 12 to 14 keep the callback in second and the alignment in extra. That is
                // // the reverse of cases 15 and 16, which keep the callback in extra.
                // ActionCallback action = (ActionCallback) this.second;
                // l_2 alignment = (l_2) this.extra;
                // ComposeUiUtils.ShortcutList(
                        // (List) this.first,
                        // action,
                        // alignment, composer13, changedBits13);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer14 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits14 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // SharedComposables.VerifyEmailContent exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 13: SharedComposables.VerifyEmailContent exists nowhere (" + changedBits14 + ")");
                // ActionCallback action = (ActionCallback) this.second;
                // l_2 alignment = (l_2) this.extra;
                // SharedComposables.VerifyEmailContent(
                        // (VerifyEmailUiState) this.first, action,
                        // alignment, composer14, changedBits14);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer15 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits15 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionCallback action = (ActionCallback) this.second;
                Modifier alignment = (Modifier) this.extra;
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
                // ScreenComposables.NetworkTypeOptions exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 16: ScreenComposables.NetworkTypeOptions exists nowhere (" + changedBits17 + ")");
                // ActionCallback action = (ActionCallback) this.extra;
                // Modifier modifier = (Modifier) this.first;
                // ScreenComposables.NetworkTypeOptions(
                        // (AutoConnectNetworkType) this.second,
                        // action,
                        // modifier, composer17, changedBits17);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer18 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits18 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionFunction action2 = (ActionFunction) this.first;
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
                // HostComposables exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind 18: HostComposables exists nowhere (" + changedBits19 + ")");
                // ActionCallback action = (ActionCallback) this.extra;
                // int flags = this.flags;
                // HostComposables.HostLayout(
                        // (Modifier) this.first,
                        // (HostController) this.second,
                        // action, composer19,
                        // changedBits19, flags);
                return Unit.INSTANCE;
            }
            // Reached by kind 19 and by any kind not listed above.
            default: {
                Composer composer20 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits20 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // HostComposables exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ComposeBlockWrapper kind default: HostComposables exists nowhere (" + changedBits20 + ")");
                // a_2 block7 = (a_2) this.extra;
                // HostComposables.HostContent(
                        // (HostController) this.second,
                        // (Modifier) this.first,
                        // block7, composer20,
                        // changedBits20);
                return Unit.INSTANCE;
            }
        }
    }
}
