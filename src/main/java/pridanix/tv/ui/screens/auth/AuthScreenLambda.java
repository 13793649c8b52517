package pridanix.tv.ui.screens.auth;

import X7.h_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.l_2;

import pridanix.tv.ui.screens.offline.OfflineScreensKt;
import pridanix.tv.ui.screens.payments.PaymentsTvComposables;

import app.support.AppHelpers;

/**
 * Re-invokes one of several composables with the same stored modifier and onAction. classId, fixed
 * at construction, selects which one.
 */
public final class AuthScreenLambda implements k8.e_2 {
    public final int classId;
    public final l_2 modifier;
    public final k8.a_2 onAction;

    public AuthScreenLambda(l_2 modifier, k8.a_2 onAction, int flags, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    /**
     * Sets the same fields as the other constructor, with onAction and modifier taken in the
     * opposite order.
     */
    public AuthScreenLambda(k8.a_2 onAction, l_2 modifier, int flags, int classId) {
        this.classId = classId;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // Cases 0 to 4 are explicit. Every other classId, including negatives, goes to the default
        // branch, so a new screen needs its own case.
        switch (this.classId) {
            case 0:
                AuthTvScreenKt.AuthTvScreen(q_2.M(1), composer, this.modifier, this.onAction);
                return h_2.a;
            case 1:
                OfflineScreensKt.OfflineDialog(q_2.M(1), composer, this.modifier, this.onAction);
                return h_2.a;
            case 2:
                OfflineScreensKt.ErrorTvScreen(q_2.M(1), composer, this.modifier, this.onAction);
                return h_2.a;
            case 3:
                PaymentsTvComposables.GooglePlayPaymentsTvScreen(q_2.M(1), composer, this.modifier, this.onAction);
                return h_2.a;
            case 4:
                PaymentsTvComposables.PaymentsTvScreen(q_2.M(1), composer, this.modifier, this.onAction);
                return h_2.a;
            default:
                AppHelpers.DarkWebMonitorRules(q_2.M(1), composer, this.modifier, this.onAction);
                return h_2.a;
        }
    }
}
