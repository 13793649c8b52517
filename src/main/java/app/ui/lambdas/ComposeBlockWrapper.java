package app.ui.lambdas;

import androidx.compose.foundation.lazy.layout.I;
import androidx.compose.foundation.lazy.layout.i0;
import androidx.compose.foundation.lazy.layout.n_2;
import androidx.compose.foundation.text.A0_2;
import androidx.compose.foundation.text.selection.L_2;
import androidx.compose.runtime.A_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.o_2;
import androidx.lifecycle.s_2;

import app.concurrent.ColorResolver;
import app.core.UnitValue;
import app.functions.ActionCallback;
import app.functions.ActionFunction;
import app.functions.ComposableFunction;
import app.ui.compose3.ComposeSupport;
import app.ui.dispatch.KeyedStateHolder;
import app.ui.helpers.AppUtils;
import app.ui.host.HostComposables;
import app.ui.host.HostController;
import app.ui.components.ComposeUiUtils;
import app.ui.menu.MenuAnchor;
import app.ui.screens.ScreenComposables;
import app.ui.shared.SharedComposables;
import app.ui.util2.UiHelpers;

import pridanix.tv.ui.screens.payments.PaymentsTvComposables;

import com.dordarix.vpn.domain.model.settings.AppearanceType;
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailUiState;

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
            I layoutInfo, Object obj, int flags, Object extra, int flags2) {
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
            o_2 modifier, ActionFunction action1, ActionFunction action2, int flags) {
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
            o_2 modifier,
            HostController controller,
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
            o_2 modifier, int flags, int kind) {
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
    public ComposeBlockWrapper(ActionFunction action1, String s, o_2 modifier, int flags) {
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
            ActionFunction action1, ActionFunction action2, l_2 align, int flags) {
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
            HostController controller, o_2 modifier, a_2 block, int flags) {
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
                k_2 composer = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits = q_2.M(this.flags | 1);
                ComposeSupport.ReferralProgramSection(
                        (o_2) this.first,
                        (UserInformation) this.second,
                        (ActionFunction) this.extra,
                        composer,
                        changedBits);
                return UnitValue.INSTANCE;
            }
            case 1: {
                k_2 composer2 = (k_2) composerArg;
                ((Integer) changedArg).intValue();
                // Only here is the 1 or'd after q_2.M instead of into its argument. With flags 4
                // this passes q_2.M(4) | 1, not q_2.M(5).
                int changedBits2 = q_2.M(this.flags) | 1;
                ((a_2) this.first).h(
                        this.second,
                        this.extra,
                        composer2,
                        changedBits2);
                return UnitValue.INSTANCE;
            }
            case 2: {
                k_2 composer3 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits3 = q_2.M(this.flags | 1);
                a_2 block = (a_2) this.extra;
                ((KeyedStateHolder) this.first).ProvideContent(
                        this.second, block, composer3, changedBits3);
                return UnitValue.INSTANCE;
            }
            case 3: {
                k_2 composer4 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                // Cases 3 and 18 pass q_2.M(1) whatever flags holds, because flags goes to the
                // callee as an ordinary argument.
                int changedBits4 = q_2.M(1);
                I layoutInfo = (I) this.first;
                int flags = this.flags;
                Object obj = this.extra;
                n_2.d(
                        layoutInfo, this.second, flags, obj,
                        composer4, changedBits4);
                return UnitValue.INSTANCE;
            }
            case 4: {
                k_2 composer5 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits5 = q_2.M(this.flags | 1);
                a_2 block3 = (a_2) this.extra;
                ((i0) this.first).d(
                        this.second, block3, composer5, changedBits5);
                return UnitValue.INSTANCE;
            }
            case 5: {
                k_2 composer6 = (k_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedBits6 = q_2.M(this.flags | 1);
                A0_2 textHost = (A0_2) this.first;
                // second must cast to Object[]. An array of any reference type passes the cast; a
                // List does not.
                textHost.b((Object[]) this.second, (ActionCallback) this.extra, composer6, changedBits6);
                return UnitValue.INSTANCE;
            }
            case 6: {
                k_2 composer7 = (k_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedBits7 = q_2.M(this.flags | 1);
                MenuAnchor anchor = (MenuAnchor) this.first;
                androidx.compose.foundation.text.contextmenu.internal.n_2.c(anchor,
                        (androidx.compose.foundation.text.contextmenu.provider.d_2) this.second,
                        (ActionFunction) this.extra, composer7, changedBits7);
                return UnitValue.INSTANCE;
            }
            case 7: {
                k_2 composer8 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits8 = q_2.M(this.flags | 1);
                a_2 block4 = (a_2) this.extra;
                UiHelpers.ContextMenuWrapper((o_2) this.first,
                        (A_2) this.second, block4, composer8, changedBits8);
                return UnitValue.INSTANCE;
            }
            case 8: {
                k_2 composer9 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits9 = q_2.M(this.flags | 1);
                androidx.compose.ui.d_2 alignment = (androidx.compose.ui.d_2) this.second;
                a_2 block5 = (a_2) this.extra;
                L_2.a(
                        (androidx.compose.foundation.text.selection.q_2) this.first,
                        alignment, block5, composer9, changedBits9);
                return UnitValue.INSTANCE;
            }
            case 9: {
                k_2 composer10 = (k_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedBits10 = q_2.M(this.flags | 1);
                s_2 owner = (s_2) this.first;
                androidx.lifecycle.compose.c_2 state = (androidx.lifecycle.compose.c_2) this.second;
                ActionCallback action = (ActionCallback) this.extra;
                androidx.lifecycle.compose.a_2.b(owner, state, action,
                        composer10, changedBits10);
                return UnitValue.INSTANCE;
            }
            case 10: {
                k_2 composer11 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits11 = q_2.M(this.flags | 1);
                o_2 modifier = (o_2) this.first;
                ActionFunction action = (ActionFunction) this.extra;
                String s = (String) this.second;
                // This callee takes the changed bits and composer first, ahead of modifier, text
                // and action.
                PaymentsTvComposables.QrActivationContent(
                        changedBits11,
                        composer11, modifier, s, action);
                return UnitValue.INSTANCE;
            }
            case 11: {
                k_2 composer12 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits12 = q_2.M(this.flags | 1);
                ActionFunction action3 = (ActionFunction) this.extra;
                ActionFunction action2 = (ActionFunction) this.second;
                ColorResolver.DualActionButtons(
                        (o_2) this.first,
                        action3, action2, composer12, changedBits12);
                return UnitValue.INSTANCE;
            }
            case 12: {
                k_2 composer13 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits13 = q_2.M(this.flags | 1);
                // Cases 12 to 14 keep the callback in second and the alignment in extra. That is
                // the reverse of cases 15 and 16, which keep the callback in extra.
                ActionCallback action = (ActionCallback) this.second;
                l_2 alignment = (l_2) this.extra;
                ComposeUiUtils.ShortcutList(
                        (List) this.first,
                        action,
                        alignment, composer13, changedBits13);
                return UnitValue.INSTANCE;
            }
            case 13: {
                k_2 composer14 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits14 = q_2.M(this.flags | 1);
                ActionCallback action = (ActionCallback) this.second;
                l_2 alignment = (l_2) this.extra;
                SharedComposables.VerifyEmailContent(
                        (VerifyEmailUiState) this.first, action,
                        alignment, composer14, changedBits14);
                return UnitValue.INSTANCE;
            }
            case 14: {
                k_2 composer15 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits15 = q_2.M(this.flags | 1);
                ActionCallback action = (ActionCallback) this.second;
                l_2 alignment = (l_2) this.extra;
                AppUtils.appearanceSettings(
                        (AppearanceType) this.first, action,
                        alignment, composer15, changedBits15);
                return UnitValue.INSTANCE;
            }
            case 15: {
                k_2 composer16 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits16 = q_2.M(this.flags | 1);
                ActionCallback action = (ActionCallback) this.extra;
                o_2 modifier = (o_2) this.first;
                AppUtils.appearanceOptions(
                        (AppearanceType) this.second, action,
                        modifier, composer16, changedBits16);
                return UnitValue.INSTANCE;
            }
            case 16: {
                k_2 composer17 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits17 = q_2.M(this.flags | 1);
                ActionCallback action = (ActionCallback) this.extra;
                o_2 modifier = (o_2) this.first;
                ScreenComposables.NetworkTypeOptions(
                        (AutoConnectNetworkType) this.second,
                        action,
                        modifier, composer17, changedBits17);
                return UnitValue.INSTANCE;
            }
            case 17: {
                k_2 composer18 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits18 = q_2.M(this.flags | 1);
                ActionFunction action2 = (ActionFunction) this.first;
                ComposeSupport.KillSwitchScreen(
                        changedBits18,
                        composer18,
                        (l_2) this.second,
                        (ActionFunction) this.extra,
                        action2);
                return UnitValue.INSTANCE;
            }
            case 18: {
                k_2 composer19 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits19 = q_2.M(1);
                ActionCallback action = (ActionCallback) this.extra;
                int flags = this.flags;
                HostComposables.HostLayout(
                        (o_2) this.first,
                        (HostController) this.second,
                        action, composer19,
                        changedBits19, flags);
                return UnitValue.INSTANCE;
            }
            // Reached by kind 19 and by any kind not listed above.
            default: {
                k_2 composer20 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits20 = q_2.M(this.flags | 1);
                a_2 block7 = (a_2) this.extra;
                HostComposables.HostContent(
                        (HostController) this.second,
                        (o_2) this.first,
                        block7, composer20,
                        changedBits20);
                return UnitValue.INSTANCE;
            }
        }
    }
}
