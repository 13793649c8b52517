package pridanix.tv.ui.screens.home.compose;

import java.util.Map;

import androidx.compose.runtime.U0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.o_2;

import y.g0_2;

import pridanix.tv.ui.screens.home.ServerSelectionHandler;

import vpn.data.MapInformation;

/**
 * Builds the home lazy list. Its item content is remembered in the composition and rebuilt only
 * when one of the captured values changes.
 */
public final class HomeListContentLambda implements k8.e_2 {
    public final U0_2 state;
    public final Map params2;
    public final MapInformation screenState;
    public final k8.a_2 onRetry;
    public final boolean isLoading;
    public final k8.a_2 onLogin;
    public final boolean isEnabled;
    public final k8.a_2 onSignUp;
    public final k8.c_2 onSelect;
    public final k8.a_2 onSkip;
    public final k8.c_2 onItemClick;
    public final ServerSelectionHandler params;

    public HomeListContentLambda(U0_2 listState, Map map, MapInformation mapInformation, k8.a_2 retryAction, boolean isLoading, k8.a_2 loginAction, boolean isError, k8.a_2 signUpAction, k8.c_2 selectCallback, k8.a_2 skipAction, k8.c_2 itemClickCallback, ServerSelectionHandler serverSelectionHandler) {
        this.state = listState;
        this.params2 = map;
        this.screenState = mapInformation;
        this.onRetry = retryAction;
        this.isLoading = isLoading;
        this.onLogin = loginAction;
        this.isEnabled = isError;
        this.onSignUp = signUpAction;
        this.onSelect = selectCallback;
        this.onSkip = skipAction;
        this.onItemClick = itemClickCallback;
        this.params = serverSelectionHandler;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        // For changedArg 6, 6 & 3 is 2, so content is built only when E() returns false. For
        // changedArg 5, 5 & 3 is 1, so content is always built.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((p_2) composer).E()) {
            y.i verticalArrangement = y.k_2.g(10);
            g0_2 paddingValues = y.b_2.c(16, 0.0F, 2);
            o_2 listModifier = androidx.compose.ui.focus.c_2.l(y.b_2.x(androidx.compose.ui.l_2.b, 0.0F, 12, 0.0F, 20, 5), androidx.compose.ui.focus.w_2.b);
            p_2 composerImpl = (p_2) composer;
            composerImpl.b0(-1224400529);
            // Using | rather than || makes every check run on every pass, whatever earlier checks
            // return. Leaving a captured value out would keep a stale HomeScreenLazyContent after
            // that value changes.
            boolean changed = composerImpl.f(this.state) | composerImpl.h(this.params2);
            MapInformation screenState = this.screenState;
            boolean anyChanged = changed | composerImpl.f(screenState) | composerImpl.f(this.onRetry) | composerImpl.g(this.isLoading) | composerImpl.f(this.onLogin) | composerImpl.g(this.isEnabled) | composerImpl.f(this.onSignUp) | composerImpl.f(this.onSelect) | composerImpl.f(this.onSkip) | composerImpl.f(this.onItemClick);
            ServerSelectionHandler handler = this.params;
            boolean invalid = anyChanged | composerImpl.f(handler);
            Object remembered = composerImpl.P();
            // Rebuilt when any check reported a change or when P() returns j.a.
            if (invalid || remembered == androidx.compose.runtime.j.a) {
                HomeScreenLazyContent homeScreenLazyContent = new HomeScreenLazyContent(this.state, this.params2, screenState, this.onRetry, this.isLoading, this.onLogin, this.isEnabled, this.onSignUp, this.onSelect, this.onSkip, this.onItemClick, handler);
                composerImpl.m0(homeScreenLazyContent);
                remembered = homeScreenLazyContent;
            }
            // The remembered object is cast to a one-argument callback and handed to the list as
            // its item content.
            k8.c_2 itemContent = (k8.c_2) remembered;
            composerImpl.p(false);
            androidx.compose.foundation.lazy.o_2.c(listModifier, null, paddingValues, verticalArrangement, null, null, false, null, itemContent, composerImpl, 24960);
        } else {
            ((p_2) composer).V();
        }
        return X7.h_2.a;
    }
}
