package pridanix.tv.ui.screens.home.compose;

import java.util.Map;

import y.e0_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

import pridanix.tv.ui.screens.home.ServerSelectionHandler;

import vpn.data.MapInformation;

/**
 * Two call shapes share this class. Variant 0 replays HomeScreen and variant 1 replays
 * RecommendedServersSection; the constructor used fixes the variant.
 */
public final class HomeButtonsLambda implements k8.e_2 {
    public final int variant;
    public final MapInformation state;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final k8.c_2 onSelect;
    public final k8.a_2 onLogin;
    public final k8.a_2 onSignUp;
    public final k8.a_2 onSkip;
    /**
     * Typed loosely because variant 0 stores an action here and variant 1 stores a one-argument
     * callback. d casts it back according to variant.
     */
    public final X7.b_2 callback;
    public final k8.c_2 onItemClick;
    /**
     * Holds the ServerSelectionHandler for variant 0 and the e0_2 value for variant 1.
     */
    public final Object extra;
    public final Map params;
    public final o_2 modifier;

    public HomeButtonsLambda(MapInformation state, boolean isLoading, boolean isEnabled, k8.c_2 onSelect, k8.a_2 onLogin, k8.a_2 onSignUp, k8.a_2 onSkip, k8.a_2 onRetry, k8.c_2 onItemClick, ServerSelectionHandler handler, Map params, o_2 modifier, int flags) {
        this.variant = 0;
        this.state = state;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
        this.onLogin = onLogin;
        this.onSignUp = onSignUp;
        this.onSkip = onSkip;
        this.callback = onRetry;
        this.onItemClick = onItemClick;
        this.extra = handler;
        this.params = params;
        this.modifier = modifier;
    }

    public HomeButtonsLambda(MapInformation state, boolean isLoading, boolean isEnabled, k8.c_2 onSelect, k8.a_2 onLogin, k8.a_2 onSignUp, k8.a_2 onSkip, k8.c_2 onItemClick, k8.c_2 callback, Map params, o_2 modifier, e0_2 showHeader, int flags) {
        this.variant = 1;
        this.state = state;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
        this.onLogin = onLogin;
        this.onSignUp = onSignUp;
        this.onSkip = onSkip;
        this.onItemClick = onItemClick;
        this.callback = callback;
        this.params = params;
        this.modifier = modifier;
        this.extra = showHeader;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        // The casts below hold only while variant matches the constructor that filled callback and
        // extra. Any mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                k_2 composer = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                HomeScreenKt.HomeScreen(this.state, this.isLoading, this.isEnabled, this.onSelect, this.onLogin, this.onSignUp, this.onSkip, (k8.a_2) this.callback, this.onItemClick, (ServerSelectionHandler) this.extra, this.params, this.modifier, composer, q_2.M(1));
                return X7.h_2.a;
            default:
                k_2 composer2 = (k_2) composerArg;
                ((Integer) changedArg).getClass();
                HomeScreenKt.RecommendedServersSection(this.state, this.isLoading, this.isEnabled, this.onSelect, this.onLogin, this.onSignUp, this.onSkip, this.onItemClick, (k8.c_2) this.callback, this.params, this.modifier, (e0_2) this.extra, composer2, q_2.M(1));
                return X7.h_2.a;
        }
    }
}
