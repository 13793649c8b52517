/*
 * Keeps untyped fields whose meaning depends on variant. Variant 0 requests focus on a
 * FocusRequester and then stores a Pair in a MutableState. Any other variant builds an
 * OnPurchasePlanClicked from an Activity and an ActivityLauncher and hands it to a one-argument
 * callback. Each path returns the unit value.
 */
package pridanix.tv.ui.screens.home.compose;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;

import billing.ActivityLauncher;

import com.dordarix.vpn.ui.features.profile.subscriptions.OnPurchasePlanClicked;

public final class FocusRequestAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;
    public final Object action;
    public final Object extra;

    public FocusRequestAction(Object target, Object action, Object extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // FocusRequester.requestFocus(): with no attached node it only prints a warning, and the pair
                // below is still stored.
                HomeScreenSupportKt.requestFocus((androidx.compose.ui.focus.FocusRequester) this.target);
                ((MutableState) this.extra).setValue((Pair) this.action);
                return kotlin.Unit.INSTANCE;
            default:
                // A null activity skips the callback entirely and invoke still returns the unit
                // value; the casts throw ClassCastException if the fields hold other types.
                Activity activity = (Activity) this.target;
                if (activity != null) {
                    OnPurchasePlanClicked listener = new OnPurchasePlanClicked(activity, (ActivityLauncher) this.extra);
                    ((kotlin.jvm.functions.Function1) this.action).invoke(listener);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
