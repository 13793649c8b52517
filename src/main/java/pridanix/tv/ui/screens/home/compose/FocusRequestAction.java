package pridanix.tv.ui.screens.home.compose;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.y_2;

import kotlin.Pair;

import launcher.ActivityLauncher;

import com.dordarix.vpn.ui.features.profile.subscriptions.OnPurchasePlanClicked;

/**
 * Variant 0 requests focus and then stores a pair; any other variant hands a purchase listener to
 * a callback. The meaning of each field depends on the variant.
 */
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
                androidx.compose.runtime.collection.b_2 vector = ((androidx.compose.ui.focus.FocusRequester) this.target).a;
                int size = vector.u;
                // An empty requester only prints a warning, and the pair below is still stored.
                if (size == 0) {
                    System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                } else {
                    Object[] array = vector.c;
                    // Walks the attached nodes and stops at the first one that accepts the request.
                    for (int i = 0; i < size && !androidx.compose.ui.focus.c_2.C((y_2) array[i]); i++) {
                    }
                }
                ((MutableState) this.extra).setValue((Pair) this.action);
                return kotlin.Unit.INSTANCE;
            default:
                Activity activity = (Activity) this.target;
                // A null activity skips creating the listener, so the callback is never invoked.
                if (activity != null) {
                    OnPurchasePlanClicked listener = new OnPurchasePlanClicked(activity, (ActivityLauncher) this.extra);
                    ((kotlin.jvm.functions.Function1) this.action).invoke(listener);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
