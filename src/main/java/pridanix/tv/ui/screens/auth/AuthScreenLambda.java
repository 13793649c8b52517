/*
 * Wraps one of several screen composables as a two-argument function that takes a Composer and an
 * Integer, so the captured modifier and action can be replayed later. classId is fixed at
 * construction, so the same instance calls the same target on every invoke, and each call returns
 * the unit value.
 */
package pridanix.tv.ui.screens.auth;


import androidx.compose.runtime.Composer;

import pridanix.tv.ui.screens.offline.ErrorTvScreenKt;
import pridanix.tv.ui.screens.payments.PaymentsTvComposables;

import app.support.AppHelpers;

public final class AuthScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the target in invoke: 0 auth screen, 1 offline dialog, 2 code-generation error
     * screen, 3 Google Play payments screen, 4 payments screen, and any other value
     * DarkWebMonitorRules.
     */
    public final int classId;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onAction;

    public AuthScreenLambda(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onAction, int flags, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    /**
     * Fills the same three fields as the other constructor; only the order of the action and the
     * modifier differs.
     */
    public AuthScreenLambda(kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.Modifier modifier, int flags, int classId) {
        this.classId = classId;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast and getClass call that follow throw if the second argument is null or not an
        // Integer; its value is not read beyond that.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.classId) {
            case 0:
                // Each target gets updateChangedFlags(1) rather than the incoming Integer, and a
                // final argument of 1 when no modifier was captured and 0 otherwise, e.g. a null
                // modifier gives 1.
                AuthTvScreenKt.AuthTvScreen(this.modifier, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.modifier == null ? 1 : 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 pass the action before the modifier, the reverse of cases 0, 3 and
                // 4.
                ErrorTvScreenKt.OfflineDialog(this.onAction, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.modifier == null ? 1 : 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                ErrorTvScreenKt.CouldNotGenerateCodeTvScreen(this.onAction, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.modifier == null ? 1 : 0);
                return kotlin.Unit.INSTANCE;
            case 3:
                PaymentsTvComposables.GooglePlayPaymentsTvScreen(this.modifier, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.modifier == null ? 1 : 0);
                return kotlin.Unit.INSTANCE;
            case 4:
                PaymentsTvComposables.PaymentsTvScreen(this.modifier, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.modifier == null ? 1 : 0);
                return kotlin.Unit.INSTANCE;
            default:
                // Any classId outside 0 to 4 lands here, including negatives; this call takes the
                // changed flags and composer first and gets no null-modifier argument.
                AppHelpers.DarkWebMonitorRules(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.onAction);
                return kotlin.Unit.INSTANCE;
        }
    }
}
