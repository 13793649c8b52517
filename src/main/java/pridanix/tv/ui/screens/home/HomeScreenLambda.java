package pridanix.tv.ui.screens.home;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

import java.util.List;

import vpn.data.MapInformation;

/**
 * Holds every argument of HomeTvScreenContent so that d can repeat the call later with identical
 * values.
 */
public final class HomeScreenLambda implements k8.e_2 {
    public final MapInformation mapInformation;
    public final List list;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final k8.c_2 onSelect;
    public final k8.a_2 firstAction;
    public final k8.a_2 secondAction;
    public final k8.a_2 thirdAction;
    public final k8.a_2 fourthAction;
    public final k8.a_2 fifthAction;
    public final k8.c_2 onItemClick;
    public final o_2 modifier;
    public final int extraFlags;

    public HomeScreenLambda(MapInformation mapInformation, List list, String text, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, k8.c_2 onSelect, k8.a_2 firstAction, k8.a_2 secondAction, k8.a_2 thirdAction, k8.a_2 fourthAction, k8.a_2 fifthAction, k8.c_2 onItemClick, o_2 modifier, int flags, int extraFlags) {
        this.mapInformation = mapInformation;
        this.list = list;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.onSelect = onSelect;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is cast and dereferenced only so that a non-Integer or null fails here. Its
        // value is not passed on, and this flag word always comes from the constant 1.
        int updatedFlags = q_2.M(1);
        // extraFlags is kept exactly as given and goes through q_2.M again on every call.
        int updatedExtraFlags = q_2.M(this.extraFlags);
        HomeTvScreenKt.HomeTvScreenContent(this.mapInformation, this.list, this.text, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.onSelect, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.onItemClick, this.modifier, composer, updatedFlags, updatedExtraFlags);
        return X7.h_2.a;
    }
}
