package pridanix.tv.ui.screens.home;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.l_2;

/**
 * Replays HomeTvScreen with the six stored actions and the modifier, in the order the constructor
 * received them.
 */
public final class HomeAuthLinksLambda implements k8.e_2 {
    public final k8.a_2 firstAction;
    public final k8.a_2 secondAction;
    public final k8.a_2 thirdAction;
    public final k8.a_2 fourthAction;
    public final k8.a_2 fifthAction;
    public final k8.a_2 sixthAction;
    public final l_2 modifier;

    public HomeAuthLinksLambda(k8.a_2 firstAction, k8.a_2 secondAction, k8.a_2 thirdAction, k8.a_2 fourthAction, k8.a_2 fifthAction, k8.a_2 sixthAction, l_2 modifier, int flags) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.modifier = modifier;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flag word comes from the constant 1 on every call, not from any stored value.
        HomeTvScreenKt.HomeTvScreen(this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.modifier, composer, q_2.M(1));
        return X7.h_2.a;
    }
}
