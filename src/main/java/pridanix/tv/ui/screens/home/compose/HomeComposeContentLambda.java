package pridanix.tv.ui.screens.home.compose;

import java.util.Map;

import y.e0_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

import vpn.data.MapInformation;

/**
 * Replays LastConnectionsSection with the stored arguments and both stored flag words.
 */
public final class HomeComposeContentLambda implements k8.e_2 {
    public final MapInformation state;
    public final boolean isLoading;
    public final boolean isError;
    public final k8.c_2 onRetry;
    public final k8.a_2 onLogin;
    public final k8.a_2 onSignUp;
    public final k8.a_2 onSkip;
    public final k8.c_2 onSelect;
    public final k8.c_2 onItemClick;
    public final Map params;
    public final o_2 modifier;
    public final e0_2 menu;
    public final int changed;
    public final int changedMask;

    public HomeComposeContentLambda(MapInformation mapInformation, boolean isLoading, boolean isError, k8.c_2 retryCallback, k8.a_2 loginAction, k8.a_2 signUpAction, k8.a_2 skipAction, k8.c_2 selectCallback, k8.c_2 itemClickCallback, Map map, o_2 modifier, e0_2 menu, int changed, int changedMask) {
        this.state = mapInformation;
        this.isLoading = isLoading;
        this.isError = isError;
        this.onRetry = retryCallback;
        this.onLogin = loginAction;
        this.onSignUp = signUpAction;
        this.onSkip = skipAction;
        this.onSelect = selectCallback;
        this.onItemClick = itemClickCallback;
        this.params = map;
        this.modifier = modifier;
        this.menu = menu;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before q_2.M, so changed 4 becomes 5 and changed 5 stays 5.
        // changedMask goes through q_2.M as stored.
        int updatedChanged = q_2.M(this.changed | 1);
        HomeScreenKt.LastConnectionsSection(this.state, this.isLoading, this.isError, this.onRetry, this.onLogin, this.onSignUp, this.onSkip, this.onSelect, this.onItemClick, this.params, this.modifier, this.menu, composer, updatedChanged, q_2.M(this.changedMask));
        return X7.h_2.a;
    }
}
